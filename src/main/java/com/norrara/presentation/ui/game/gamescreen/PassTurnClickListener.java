/*
 * Click handler that asks the fragment's view model to send a pass and then shows the passedMic
 * warning toast. The clicked view itself is not used.
 */
package com.norrara.presentation.ui.game.gamescreen;

import android.view.View;

import com.norrara.presentation.strings.RoastStrings;
import com.norrara.presentation.util.UiUtilsKt;

final class PassTurnClickListener implements android.view.View.OnClickListener {
    PassTurnClickListener(GameFragment owner) {
        fragment = owner;
    }
    @Override
    public final void onClick(View view) {
        GameFragment.getViewModel(fragment).sendPass();
        UiUtilsKt.toast(fragment, RoastStrings.RoastWarningStrings.passedMic);
    }
    final GameFragment fragment;
}
