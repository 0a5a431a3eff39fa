/*
 * Passes each non-null user list from LiveData on to GameConfigFragment's participant adapter.
 */
package com.norrara.presentation.ui.game.gamescreen;

import androidx.lifecycle.Observer;

import java.util.List;

public final class GameConfigFragmentUsersObserver<T> implements Observer<T> {
    public GameConfigFragmentUsersObserver(GameConfigFragment owner) {
        fragment = owner;
    }
    @Override
    public final void onChanged(T t) {
        // Raw cast: the list's elements are not checked here, only once the adapter uses them as
        // users.
        List list = (List)t;
        // A null emission is ignored and leaves the stored participants unchanged.
        if(list != null)
            GameConfigFragment.updateParticipants(fragment, list);
    }
    final GameConfigFragment fragment;
}
