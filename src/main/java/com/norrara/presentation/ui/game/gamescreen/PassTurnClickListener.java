package com.norrara.presentation.ui.game.gamescreen;

import android.view.View;

import com.norrara.presentation.strings.RoastStrings;
import com.norrara.presentation.util.UiUtilsKt;

final class PassTurnClickListener implements android.view.View.OnClickListener {
    PassTurnClickListener(GameFragment gamefragment) {
        fragment = gamefragment;
    }
    @Override
    public final void onClick(View view) {
        // Sends the pass, then always shows the passed-mic toast. No result from sendPass is
        // checked.
        GameFragment.getViewModel(fragment).sendPass();
        GameFragment gamefragment = fragment;
        String s = RoastStrings.RoastWarningStrings.passedMic;
        UiUtilsKt.toast(gamefragment, s);
    }
    final GameFragment fragment;
}
