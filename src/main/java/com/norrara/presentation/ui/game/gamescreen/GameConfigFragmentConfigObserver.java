/*
 * Bridges the view model's configuration LiveData into GameConfigFragment. Each value is cast to
 * GameConfiguration and stored through the companion's static setter, with a log line before and
 * after.
 */
package com.norrara.presentation.ui.game.gamescreen;

import androidx.lifecycle.Observer;

import com.norrara.models.ServerMessage;

import timber.log.Timber;

/**
 * Receives game configuration updates from LiveData and stores each non-null value on the
 * fragment.
 */
public final class GameConfigFragmentConfigObserver<T> implements Observer<T> {
    public GameConfigFragmentConfigObserver(GameConfigFragment owner) {
        fragment = owner;
    }
    @Override
    public final void onChanged(T t) {
        // Unchecked cast: a value of another type throws ClassCastException before the null check
        // is reached.
        ServerMessage.Initialize.Data.GameConfiguration config = (ServerMessage.Initialize.Data.GameConfiguration)t;
        // A null emission is skipped, so the fragment keeps its last configuration.
        if(config != null) {
            Timber.d("GameConfig: " + config);
            GameConfigFragment.setGameConfig(fragment, config);
            // Logs the value read back from the fragment, so the log confirms what was stored.
            Timber.d("GameConfigUpdated: " + GameConfigFragment.getGameConfig(fragment));
        }
    }
    final GameConfigFragment fragment;
}
