/*
 * Declares the Dagger subcomponent whose factory builds the injector for HomeRoastFragment
 * instances.
 */
package com.norrara.presentation.warning.ui;

import dagger.android.AndroidInjector;

/**
 * Dagger injector that supplies dependencies to HomeRoastFragment instances.
 */
public interface HomeRoastFragmentSubcomponent extends AndroidInjector<HomeRoastFragment> {
   interface Builder extends AndroidInjector.Factory<HomeRoastFragment> {
   }
}
