/*
 * Switches between the sign-up button and the progress bar, following the loading flag posted by
 * the view model.
 */
package com.norrara.presentation.signup;

import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.google.android.material.button.MaterialButton;
import com.norrara.presentation.R;
import com.norrara.presentation.util.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingObserver<T> implements Observer<T> {
    final CreateAccountFragment fragment;

    /*
        While loading, show the progress bar instead of the sign-up button.
    */
    @Override
    public final void onChanged(T isLoading) {
        // A null value leaves both views as they are.
        if (isLoading != null) {
            boolean loading = ((Boolean)isLoading).booleanValue();

            ProgressBar progressBar = (ProgressBar)fragment.findView(R.id.createAccountProgressBar);
            // The check throws if the view cannot be found, such as when the fragment has no view
            // at that moment.
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "createAccountProgressBar");
            // The progress bar follows the flag and the button gets its inverse; for example, true
            // passes true for the progress bar and false for the button.
            ViewExtensionsKt.show(progressBar, loading);

            MaterialButton button = (MaterialButton)fragment.findView(R.id.createAccountBtnSignup);
            Intrinsics.checkExpressionValueIsNotNull(button, "createAccountBtnSignup");
            ViewExtensionsKt.show(button, !loading);
        }

    }

    public LoadingObserver(CreateAccountFragment fragment) {
        this.fragment = fragment;
    }
}
