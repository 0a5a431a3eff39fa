/*
 * Replaces a ProfileFragment's content with a new SplashFragment whenever the observed value is
 * true; null or false values do nothing, and a non-Boolean value fails the cast.
 */
package com.norrara.presentation.ui.profile;

import androidx.lifecycle.Observer;

import com.norrara.presentation.util.FragmentExtensionsKt;
import com.norrara.presentation.splash.SplashFragment;

public final class ProfileNavigationObserver<T> implements Observer<T> {
    final ProfileFragment fragment;

    @Override
    public final void onChanged(T t) {
        if (t != null && (Boolean) t) {
            FragmentExtensionsKt.setCurrentFragment$default(this.fragment, new SplashFragment(), true, null, 4, null);
        }
    }

    public ProfileNavigationObserver(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }
}
