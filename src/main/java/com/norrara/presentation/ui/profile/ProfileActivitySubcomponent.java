/*
 * Declares the injector type for the profile activity and the factory type that creates it.
 */
package com.norrara.presentation.ui.profile;

import dagger.android.AndroidInjector;

public interface ProfileActivitySubcomponent extends AndroidInjector<ProfileActivity> {
    interface Builder extends AndroidInjector.Factory<ProfileActivity> {
    }

}
