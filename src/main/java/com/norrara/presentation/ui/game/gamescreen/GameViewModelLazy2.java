package com.norrara.presentation.ui.game.gamescreen;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.norrara.presentation.base.BaseFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GameViewModelLazy2 extends Lambda implements Function0 {
    public GameViewModelLazy2(BaseFragment gameconfigfragment) {
        super(0);
        fragment = gameconfigfragment;
    }
    @Override
    public final ViewModel invoke() {
        // Scoped to the activity, not the fragment, so all fragments in that activity share one
        // GameViewModel instance.
        return ViewModelProviders.of(fragment.requireActivity(), fragment.getViewModelFactory()).get(GameViewModel.class);
    }
    final BaseFragment fragment;
}
