package com.norrara.presentation.home;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent which is a component that provides a dependency graph
 * Generates dependency graph boilerplate code from interface inheriting from [AndroidInjector]
 *
 */
@Subcomponent
public interface HomeFragmentComponent extends AndroidInjector<HomeFragment> {
    /**
     * The factory Dagger uses to build this subcomponent for each HomeFragment it injects.
     */
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<HomeFragment> {}
}
