/*
 * Passes each non-null game configuration from the observed stream into
 * GameActivity.setGameConfig. Null emissions are skipped and do not touch the activity at all.
 */
package com.norrara.presentation.ui.game;

import androidx.lifecycle.Observer;

import com.norrara.models.ServerMessage;

public final class GameConfigObserver<T> implements Observer<T> {
    final GameActivity activity;

    @Override
    public final void onChanged(T t) {
        if (t != null) {
            ServerMessage.Initialize.Data.GameConfiguration gameConfiguration = (ServerMessage.Initialize.Data.GameConfiguration) t;
            GameActivity.setGameConfig(this.activity, gameConfiguration);
            return;
        }
    }

    public GameConfigObserver(GameActivity gameActivity) {
        this.activity = gameActivity;
    }
}
