package com.norrara.presentation.ui.game.gamescreen;

import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that performs member injection into GameConfigFragment.
 */
public interface GameFragmentSubcomponent extends AndroidInjector<GameConfigFragment> {

    public static interface Builder extends AndroidInjector.Factory<GameConfigFragment> {
    }

}
