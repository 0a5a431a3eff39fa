/*
 * Lazy initializer that fetches the WarningViewModel from ViewModelProviders, scoped to the given
 * fragment and built with that fragment's own factory. Repeated calls for the same fragment return
 * the same stored instance for as long as its ViewModel store lives. The not-null check makes a
 * null result fail at once.
 */
package com.norrara.presentation.warning.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.norrara.presentation.base.BaseFragment;
import com.norrara.presentation.warning.viewmodel.WarningViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WarningViewModelProvider extends Lambda implements Function0 {
   final BaseFragment fragment;

   @Override
   public final ViewModel invoke() {
      ViewModel viewModel = ViewModelProviders.of(this.fragment, this.fragment.getViewModelFactory()).get(WarningViewModel.class);
      Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th\u2026     .get(VM::class.java)");
      return viewModel;
   }

   public WarningViewModelProvider(BaseFragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
