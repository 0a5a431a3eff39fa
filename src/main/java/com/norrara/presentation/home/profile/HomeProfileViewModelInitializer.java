/*
 * Zero-argument Kotlin lambda that can serve as the initializer of a lazy delegate. It asks the
 * fragment's ViewModelProvider for HomeProfileViewModel, using the fragment's own factory.
 */
package com.norrara.presentation.home.profile;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.norrara.presentation.base.BaseFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Lazily resolves the view model through the fragment's view model factory.
public final class HomeProfileViewModelInitializer extends Lambda implements Function0 {
    /**
     * Held so the view model is scoped to this fragment and built through its factory.
     */
    final BaseFragment fragment;

    public HomeProfileViewModelInitializer(BaseFragment baseFragment) {
        // Arity 0: invoke takes no arguments.
        super(0);
        this.fragment = baseFragment;
    }

    @Override
    public final ViewModel invoke() {
        // ViewModelProviders keys the instance to the fragment, so repeated calls and
        // configuration changes return the same HomeProfileViewModel.
        return ViewModelProviders.of(this.fragment, this.fragment.getViewModelFactory()).get(HomeProfileViewModel.class);
    }
}
