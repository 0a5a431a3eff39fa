package com.norrara.presentation.ui.game.gamescreen;

import androidx.lifecycle.Observer;

import com.norrara.models.ServerMessage;

import timber.log.Timber;

/**
 * Receives game configuration updates from LiveData and stores each non-null value on the
 * fragment.
 */
public final class GameConfigObserver2<T> implements Observer<T> {
    public GameConfigObserver2(GameConfigFragment gameconfigfragment) {
        fragment = gameconfigfragment;
    }
    @Override
    public final void onChanged(T t) {
        ServerMessage.Initialize.Data.GameConfiguration gameconfiguration = (ServerMessage.Initialize.Data.GameConfiguration)t;
        // A null emission is skipped, so the fragment keeps its last configuration.
        if(gameconfiguration != null) {
            String s = (new StringBuilder()).append("GameConfig: ").append(gameconfiguration).toString();
            Timber.d(s, new Object[0]);
            GameConfigFragment.setGameConfig(fragment, gameconfiguration);
            // Logs the value read back from the fragment, so the log confirms what was stored.
            s = (new StringBuilder()).append("GameConfigUpdated: ").append(GameConfigFragment.getGameConfig(fragment)).toString();
            Timber.d(s, new Object[0]);
        }
    }
    final GameConfigFragment fragment;
}
