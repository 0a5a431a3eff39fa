/*
 * Dagger Android injector contract for GameActivity, with a factory builder.
 */
package com.norrara.presentation.ui.game;

import dagger.android.AndroidInjector;

public interface GameActivitySubcomponent extends AndroidInjector<GameActivity> {
    public interface Builder extends AndroidInjector.Factory<GameActivity> {
    }
}
