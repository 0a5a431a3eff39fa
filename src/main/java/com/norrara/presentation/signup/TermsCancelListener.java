/*
 * Cancel-button handler for the terms screen: it calls onBackPressed for the fragment, then logs
 * that the terms were denied.
 */
package com.norrara.presentation.signup;

import android.view.View;

import com.norrara.presentation.util.FragmentExtensionsKt;

import timber.log.Timber;

final class TermsCancelListener implements View.OnClickListener {
    final TermsAndConditionsFragment fragment;

    @Override
    public final void onClick(View view) {
        FragmentExtensionsKt.onBackPressed(fragment);
        Timber.i("Terms denied");
    }

    TermsCancelListener(TermsAndConditionsFragment fragment) {
        this.fragment = fragment;
    }
}
