package com.norrara.presentation.ui.profile;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.norrara.presentation.base.BaseFragment;

public final class ProfileViewModelLazy
extends kotlin.jvm.internal.Lambda
implements kotlin.jvm.functions.Function0 {
    final BaseFragment fragment;

    public ProfileViewModelLazy(BaseFragment baseFragment) {
        super(0);
        this.fragment = baseFragment;
    }

    @Override
    public final ViewModel invoke() {
        BaseFragment fragment = this.fragment;
        // The view model is scoped to the fragment passed in, so invokes on the same fragment
        // share one ProfileViewModel until that fragment is finally destroyed.
        ViewModel viewModel = ViewModelProviders.of(fragment, fragment.getViewModelFactory()).get(ProfileViewModel.class);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th\u2026     .get(VM::class.java)");
        return viewModel;
    }
}
