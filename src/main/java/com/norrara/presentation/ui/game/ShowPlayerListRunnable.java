/*
 * Runnable that shows a PlayerListFragment in GameActivity for the role the activity holds,
 * reached through GameActivity's static accessors.
 */
package com.norrara.presentation.ui.game;

import com.norrara.presentation.ui.game.gamescreen.PlayerListFragment;

final class ShowPlayerListRunnable implements Runnable {
    final GameActivity activity;

    @Override
    public final void run() {
        // The role is read when this runs, not when the runnable is created.
        GameActivity.showFragment(this.activity, PlayerListFragment.Companion.newInstance(GameActivity.getRole(this.activity)));
    }

    ShowPlayerListRunnable(GameActivity gameActivity) {
        this.activity = gameActivity;
    }
}
