/*
 * Dagger Android subcomponent for member injection into PlayerListFragment, built through its
 * Builder factory.
 */
package com.norrara.presentation.ui.game.gamescreen;

import dagger.android.AndroidInjector;

public interface GameListSubcomponent extends AndroidInjector<PlayerListFragment> {

    public static interface Builder extends AndroidInjector.Factory<PlayerListFragment> {
    }

}
