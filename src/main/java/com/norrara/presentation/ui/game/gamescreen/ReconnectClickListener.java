package com.norrara.presentation.ui.game.gamescreen;

import android.view.View;

final class ReconnectClickListener implements android.view.View.OnClickListener {
    ReconnectClickListener(GameFragment gamefragment) {
        fragment = gamefragment;
    }
    @Override
    public final void onClick(View view) {
        // Same action as ReconnectTrigger: asks the user to confirm leaving the game.
        GameFragment.showConfirmExitDialog(fragment);
    }
    final GameFragment fragment;
}
