/*
 * Dagger injector for LoginFragment, with a Builder that serves as its factory.
 */
package com.norrara.presentation.login;

import dagger.android.AndroidInjector;

public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
   interface Builder extends AndroidInjector.Factory<LoginFragment> {
   }
}
