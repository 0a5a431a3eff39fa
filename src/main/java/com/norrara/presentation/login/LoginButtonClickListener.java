/*
 * Handles the login button click by reading the email and password fields at the moment of the
 * click and passing them to the fragment's LoginViewModel. The view model then reports progress,
 * errors and the logged-in user through its live state, which LoginStateObserver renders.
 */
package com.norrara.presentation.login;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.norrara.presentation.R;
import com.norrara.presentation.util.UiUtilsKt;
import com.norrara.presentation.util.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

final class LoginButtonClickListener implements View.OnClickListener {
   final LoginFragment fragment;

   @Override
   public final void onClick(View view) {
      // The view model is created lazily on first use, so an early click is enough to create it.
      LoginViewModel viewModel = LoginFragment.getViewModelFrom(this.fragment);
      TextInputEditText emailField = (TextInputEditText)this.fragment.findCachedViewById(R.id.loginEtEmail);
      Intrinsics.checkExpressionValueIsNotNull(emailField, "loginEtEmail");
      String email = ViewExtensionsKt.txt(emailField);
      TextInputEditText passwordField = (TextInputEditText)this.fragment.findCachedViewById(R.id.loginEtPassword);
      Intrinsics.checkExpressionValueIsNotNull(passwordField, "loginEtPassword");
      // The login call starts a coroutine and returns its Job at once, so the keyboard is hidden
      // without waiting for the result.
      viewModel.login(email, ViewExtensionsKt.txt(passwordField));
      UiUtilsKt.hideKeyboard(this.fragment);
   }

   LoginButtonClickListener(LoginFragment fragment) {
      this.fragment = fragment;
   }
}
