/*
 * Feeds each non-null list emitted by the observed LiveData into PlayerListFragment and then
 * redraws it. The raw cast means the observed value must be a List, or onChanged throws.
 */
package com.norrara.presentation.ui.game.gamescreen;

import androidx.lifecycle.Observer;

import java.util.List;

public final class PlayerListUsersObserver<T> implements Observer<T> {
    public PlayerListUsersObserver(PlayerListFragment owner) {
        fragment = owner;
    }
    @Override
    public final void onChanged(T t) {
        List list = (List)t;
        if(list != null) {
            // Players are stored before the refresh so the redraw uses the new list. Null
            // emissions are skipped.
            PlayerListFragment.updatePlayers(fragment, list);
            PlayerListFragment.refresh(fragment);
        }
    }
    final PlayerListFragment fragment;
}
