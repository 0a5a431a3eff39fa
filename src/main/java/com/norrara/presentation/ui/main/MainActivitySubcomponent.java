/*
 * Declares a Dagger Android injector for MainActivity, with a factory-style Builder for creating
 * it.
 */
package com.norrara.presentation.ui.main;

import dagger.android.AndroidInjector;

public abstract interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

    public static abstract interface Builder extends AndroidInjector.Factory<MainActivity> {

    }
}
