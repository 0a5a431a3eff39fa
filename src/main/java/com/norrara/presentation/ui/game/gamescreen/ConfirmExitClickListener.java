/*
 * View click listener that opens GameFragment's exit confirmation; the clicked view is not used.
 */
package com.norrara.presentation.ui.game.gamescreen;

import android.view.View;

final class ConfirmExitClickListener implements android.view.View.OnClickListener {
    ConfirmExitClickListener(GameFragment owner) {
        fragment = owner;
    }
    @Override
    public final void onClick(View view) {
        // Same action as ConfirmExitAction: asks the user to confirm leaving the game.
        GameFragment.showConfirmExitDialog(fragment);
    }
    /**
     * The fragment on which the dialog is shown.
     */
    final GameFragment fragment;
}
