/*
 * Supplies the fragment's CreateAccountViewModel the first time the lazy delegate is read, using
 * ViewModelProviders and the fragment's own view model factory.
 */
package com.norrara.presentation.signup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.norrara.presentation.base.BaseFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreateAccountViewModelLazy extends Lambda<ViewModel> implements Function0<ViewModel> {
    final BaseFragment fragment;

    @Override
    public final ViewModel invoke() {
        BaseFragment owner = fragment;
        // The provider is scoped to the fragment, so it returns the stored instance while one
        // exists, and the factory runs only when none is stored yet.
        ViewModelProvider provider = ViewModelProviders.of(owner, owner.getViewModelFactory());
        ViewModel viewModel = provider.get(CreateAccountViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th\u2026     .get(VM::class.java)");
        return viewModel;
    }

    public CreateAccountViewModelLazy(BaseFragment fragment) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.fragment = fragment;
    }
}
