/*
 * Observer for the sign-up screen's registration event. On any non-null value it replaces the
 * current screen with a fresh HomeFragment.
 */
package com.norrara.presentation.signup;

import androidx.lifecycle.Observer;

import com.norrara.presentation.home.HomeFragment;
import com.norrara.presentation.util.FragmentExtensionsKt;

public final class RegisteredEventObserver<T> implements Observer<T> {
    /**
     * The fragment whose screen is replaced; it is held for as long as the observer stays
     * registered.
     */
    final CreateAccountFragment fragment;

    /*
       Go to the home screen once the event fires
    */
    @Override
    public final void onChanged(T registered) {
        // Any non-null value navigates, including false. The value is unboxed but not checked, so
        // a non-Boolean value throws.
        if (registered != null) {
            ((Boolean)registered).booleanValue();
            FragmentExtensionsKt.setCurrentFragment$default(fragment, new HomeFragment(), true, null, 4, null);
        }

    }

    public RegisteredEventObserver(CreateAccountFragment fragment) {
        this.fragment = fragment;
    }
}
