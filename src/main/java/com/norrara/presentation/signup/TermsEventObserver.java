package com.norrara.presentation.signup;

import androidx.lifecycle.Observer;

import com.norrara.presentation.home.HomeFragment;
import com.norrara.presentation.util.FragmentExtensionsKt;

public final class TermsEventObserver<T> implements Observer<T> {
    final CreateAccountFragment fragment;

    /*
       Go to the home screen once the event fires
    */
    @Override
    public final void onChanged(T terms) {
        // Any non-null value navigates, including false. The value is unboxed but not checked, so
        // a non-Boolean value throws.
        if (terms != null) {
            ((Boolean)terms).booleanValue();
            FragmentExtensionsKt.setCurrentFragment$default(fragment, new HomeFragment(), true, null, 4, null);
        }

    }

    public TermsEventObserver(CreateAccountFragment fragment) {
        this.fragment = fragment;
    }
}
