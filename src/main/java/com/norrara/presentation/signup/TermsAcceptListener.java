/*
 * Accept-button handler for the terms screen: it logs the choice and passes a new
 * CreateAccountFragment to setCurrentFragment, so the sign-up form follows acceptance of the
 * terms.
 */
package com.norrara.presentation.signup;

import android.view.View;

import com.norrara.presentation.util.FragmentExtensionsKt;

import timber.log.Timber;

final class TermsAcceptListener implements View.OnClickListener {
    final TermsAndConditionsFragment fragment;

    @Override
    public final void onClick(View view) {
        Timber.i("Terms accepted");
        // A fresh fragment on each tap, so the form starts empty.
        FragmentExtensionsKt.setCurrentFragment$default(fragment, new CreateAccountFragment(), false, null, 6, null);
    }

    TermsAcceptListener(TermsAndConditionsFragment fragment) {
        this.fragment = fragment;
    }
}
