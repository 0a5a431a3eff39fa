/*
 * Supplies the WarningViewModel for HowToVoteFragment's lazy property. invoke asks
 * ViewModelProviders for the view model scoped to the given fragment, built with that fragment's
 * factory. Repeated requests for the same fragment therefore get the same instance.
 */
package com.norrara.presentation.ui.warning;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.norrara.presentation.base.BaseFragment;
import com.norrara.presentation.warning.viewmodel.WarningViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HowToVoteViewModelInitializer extends Lambda implements Function0 {
    final BaseFragment fragment;

    @Override
    public final ViewModel invoke() {
        ViewModel viewModel = ViewModelProviders.of(this.fragment, this.fragment.getViewModelFactory()).get(WarningViewModel.class);
        // Throws if the provider returned null, so callers can rely on a non-null view model.
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th\u2026     .get(VM::class.java)");
        return viewModel;
    }

    public HowToVoteViewModelInitializer(BaseFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
