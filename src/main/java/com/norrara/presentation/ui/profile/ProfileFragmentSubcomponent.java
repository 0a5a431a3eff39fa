/*
 * Declares a Dagger Android injector for ProfileFragment, with a factory-style Builder for
 * creating it.
 */
package com.norrara.presentation.ui.profile;

import dagger.android.AndroidInjector;

public abstract interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {

    public static abstract interface Builder extends AndroidInjector.Factory<ProfileFragment> {

    }
}
