/*
 * Handles a tap on the sign-up button: it clears earlier errors, hides the keyboard, reads the
 * four text fields and passes them to the view model's register. The form is cleared first, so
 * errors posted for this attempt are drawn on a clean form.
 */
package com.norrara.presentation.signup;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.norrara.presentation.R;
import com.norrara.presentation.util.UiUtilsKt;
import com.norrara.presentation.util.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

final class SubmitClickListener implements View.OnClickListener {
    final CreateAccountFragment fragment;

    @Override
    public final void onClick(View view) {
        CreateAccountFragment.clearForm(fragment);
        UiUtilsKt.hideKeyboard(fragment);
        // The values are read through txt at the moment of the tap. register then checks that each
        // is non-null and launches the request without waiting, so the listener returns at once.
        CreateAccountViewModel viewModel = CreateAccountFragment.accessViewModel(fragment);
        TextInputEditText usernameField = (TextInputEditText)fragment.findView(R.id.createAccountEtUsername);
        Intrinsics.checkExpressionValueIsNotNull(usernameField, "createAccountEtUsername");
        String username = ViewExtensionsKt.txt(usernameField);
        TextInputEditText emailField = (TextInputEditText)fragment.findView(R.id.createAccountEtEmail);
        Intrinsics.checkExpressionValueIsNotNull(emailField, "createAccountEtEmail");
        String email = ViewExtensionsKt.txt(emailField);
        TextInputEditText passwordField = (TextInputEditText)fragment.findView(R.id.createAccountEtPassword);
        Intrinsics.checkExpressionValueIsNotNull(passwordField, "createAccountEtPassword");
        String password = ViewExtensionsKt.txt(passwordField);
        TextInputEditText confirmationField = (TextInputEditText)fragment.findView(R.id.createAccountEtPasswordConfirmation);
        Intrinsics.checkExpressionValueIsNotNull(confirmationField, "createAccountEtPasswordConfirmation");
        // The argument order matches register's parameters (username, email, password,
        // confirmation); swapping them would send a value under the wrong field.
        viewModel.register(username, email, password, ViewExtensionsKt.txt(confirmationField));
    }

    SubmitClickListener(CreateAccountFragment fragment) {
        this.fragment = fragment;
    }
}
