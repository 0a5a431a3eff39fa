/*
 * Dagger-Android subcomponent that injects a WelcomeFragment, with a nested builder serving as its
 * injector factory.
 */
package com.norrara.presentation.welcome;

import dagger.android.AndroidInjector;

public interface WelcomeFragmentSubcomponent extends AndroidInjector<WelcomeFragment> {

    interface Builder extends AndroidInjector.Factory<WelcomeFragment> {}
}
