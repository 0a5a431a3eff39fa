/*
 * Reacts to the profile's logged-out flag: when it turns true, the hosting fragment is replaced by
 * a new SplashFragment. False and null values are ignored.
 */
package com.norrara.presentation.home.profile;

import androidx.lifecycle.Observer;

import com.norrara.presentation.splash.SplashFragment;
import com.norrara.presentation.util.FragmentExtensionsKt;

public final class ProfileLoggedOutObserver<T> implements Observer<T> {
    final ProfileFragment fragment;

    public ProfileLoggedOutObserver(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onChanged(T value) {
        // The null check runs first, so unboxing never throws on a null value.
        if (value != null && (Boolean) value) {
            FragmentExtensionsKt.setCurrentFragment$default(this.fragment, new SplashFragment(), true, null, 4, null);
        }
    }
}
