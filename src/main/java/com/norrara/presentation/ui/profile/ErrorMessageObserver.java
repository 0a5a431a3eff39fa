/*
 * Shows each non-null message it observes as a snackbar on the profile fragment's view, after
 * logging it together with that view.
 */
package com.norrara.presentation.ui.profile;

import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;

import timber.log.Timber;

public final class ErrorMessageObserver<T> implements Observer<T> {
    public ErrorMessageObserver(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onChanged(T t) {
        if (t != null) {
            // The cast assumes the observed values are strings; any other type throws here.
            String message = (String) t;
            Timber.d("Observe " + message + ", with view " + this.fragment.getView());
            View view = this.fragment.getView();
            // If the fragment has no view at that moment, nothing is shown.
            if (view != null) {
                Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    final ProfileFragment fragment;
}
