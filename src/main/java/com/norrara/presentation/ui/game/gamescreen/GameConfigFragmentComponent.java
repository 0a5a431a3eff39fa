/*
 * Its Builder is the AndroidInjector.Factory that creates this injector for a given
 * GameConfigFragment instance.
 */
package com.norrara.presentation.ui.game.gamescreen;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector through which GameConfigFragment receives its dependencies.
 */
public interface GameConfigFragmentComponent extends AndroidInjector<GameConfigFragment> {
   interface Builder extends AndroidInjector.Factory<GameConfigFragment> {
   }
}
