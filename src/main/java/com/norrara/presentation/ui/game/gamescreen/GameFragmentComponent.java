package com.norrara.presentation.ui.game.gamescreen;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector through which GameFragment receives its dependencies.
 */
public interface GameFragmentComponent extends AndroidInjector<GameFragment> {
   interface Builder extends AndroidInjector.Factory<GameFragment> {
   }
}
