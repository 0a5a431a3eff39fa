/*
 * Declares the injector type for the edit profile activity and the factory type that creates it.
 */
package com.norrara.presentation.ui.profile;

import dagger.android.AndroidInjector;

public interface EditProfileActivitySubcomponent extends AndroidInjector<EditProfileActivity> {
    interface Builder extends AndroidInjector.Factory<EditProfileActivity> {
    }

}
