/*
 * Function that SplashFragment wraps in a Lazy to obtain its SplashViewModel. When invoked, it
 * asks ViewModelProviders for the instance scoped to the fragment, using the fragment's own view
 * model factory. Repeated calls for the same fragment therefore return the same view model.
 */
package com.norrara.presentation.splash;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.norrara.presentation.base.BaseFragment;

import kotlin.jvm.functions.Function0;

public final class SplashViewModelLazy implements Function0<ViewModel> {
    final BaseFragment fragment;

    @Override
    public final ViewModel invoke() {
        return ViewModelProviders.of(fragment, fragment.getViewModelFactory()).get(SplashViewModel.class);
    }

    public SplashViewModelLazy(BaseFragment fragment) {
        this.fragment = fragment;
    }
}
