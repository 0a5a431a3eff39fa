/*
 * A no-argument function that, when invoked, fetches the edit profile view model for the given
 * activity through that activity's own view model factory.
 */
package com.norrara.presentation.ui.profile;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.norrara.presentation.base.BaseActivity;

public final class EditProfileViewModelLazy
extends kotlin.jvm.internal.Lambda
implements kotlin.jvm.functions.Function0 {
    final BaseActivity activity;

    public EditProfileViewModelLazy(BaseActivity baseActivity) {
        super(0);
        this.activity = baseActivity;
    }

    @Override
    public final ViewModel invoke() {
        BaseActivity activity = this.activity;
        // Scoped to the activity, so repeated invokes on the same activity return the same
        // instance; the check after it throws if the lookup gives null.
        ViewModel viewModel = ViewModelProviders.of(activity, activity.getViewModelFactory()).get(EditProfileViewModel.class);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th\u2026     .get(VM::class.java)");
        return viewModel;
    }
}
