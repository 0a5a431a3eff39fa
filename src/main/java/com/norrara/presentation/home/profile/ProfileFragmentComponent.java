/*
 * Dagger Android injector for ProfileFragment, with a nested factory that builds one per fragment.
 */
package com.norrara.presentation.home.profile;

import dagger.android.AndroidInjector;

public interface ProfileFragmentComponent extends AndroidInjector<ProfileFragment> {

    public interface Builder extends AndroidInjector.Factory<ProfileFragment> {
    }
}
