package com.norrara.presentation.home.rank;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.norrara.presentation.base.BaseFragment;
import com.norrara.presentation.ranking.RankingViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Lazily resolves the view model through the fragment's view model factory.
public final class RankViewModelInitializer extends Lambda implements Function0 {
    final BaseFragment fragment;

    public RankViewModelInitializer(BaseFragment baseFragment) {
        super(0);
        this.fragment = baseFragment;
    }

    @Override
    public final ViewModel invoke() {
        // Scoped to this fragment, so the rank screen keeps one RankingViewModel across configuration
        // changes, separate from other owners' instances.
        return ViewModelProviders.of(this.fragment, this.fragment.getViewModelFactory()).get(RankingViewModel.class);
    }
}
