/*
 * Lazy initializer used by LoginFragment to fetch its LoginViewModel. The model comes from
 * ViewModelProviders scoped to the given fragment with that fragment's own factory. Repeated calls
 * for the same fragment return the same stored instance for as long as its ViewModel store lives.
 */
package com.norrara.presentation.login;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.norrara.presentation.base.BaseFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginViewModelProvider extends Lambda implements Function0 {
   final BaseFragment fragment;

   @Override
   public final ViewModel invoke() {
      ViewModel viewModel = ViewModelProviders.of(this.fragment, this.fragment.getViewModelFactory()).get(LoginViewModel.class);
      // The check throws if the provider somehow returns null.
      Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th\u2026     .get(VM::class.java)");
      return viewModel;
   }

   public LoginViewModelProvider(BaseFragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
