/*
 * Dagger Android injector for CreateAccountFragment, with a Builder that serves as its factory.
 */
package com.norrara.presentation.signup;

import dagger.android.AndroidInjector;

public interface CreateAccountFragmentComponent extends AndroidInjector<CreateAccountFragment> {
    interface Builder extends AndroidInjector.Factory<CreateAccountFragment> {
    }
}
