/*
 * Dagger-Android subcomponent that injects a SplashFragment, with a nested builder acting as its
 * injector factory.
 */
package com.norrara.presentation.splash;

import dagger.android.AndroidInjector;

public interface SplashFragmentSubcomponent extends AndroidInjector<SplashFragment> {

    interface Builder extends AndroidInjector.Factory<SplashFragment> {}
}
