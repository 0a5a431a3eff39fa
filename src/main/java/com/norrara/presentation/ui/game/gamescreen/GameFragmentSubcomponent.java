package com.norrara.presentation.ui.game.gamescreen;

import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that performs member injection into GameFragment.
 */
public interface GameFragmentSubcomponent extends AndroidInjector<GameFragment> {

    public static interface Builder extends AndroidInjector.Factory<GameFragment> {
    }

}
