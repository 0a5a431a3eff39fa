/*
 * Zero-argument Kotlin lambda for a lazy delegate. It fetches GameViewModel through the fragment's
 * view model factory.
 */
package com.norrara.presentation.ui.game.gamescreen;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.norrara.presentation.base.BaseFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GameConfigFragmentViewModelLazy extends Lambda implements Function0 {
    public GameConfigFragmentViewModelLazy(BaseFragment owner) {
        // Arity 0: invoke takes no arguments.
        super(0);
        fragment = owner;
    }
    @Override
    public final ViewModel invoke() {
        // Scoped to the activity, not the fragment, so all fragments in that activity share one
        // GameViewModel instance.
        return ViewModelProviders.of(fragment.requireActivity(), fragment.getViewModelFactory()).get(GameViewModel.class);
    }
    final BaseFragment fragment;
}
