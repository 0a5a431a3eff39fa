/*
 * Zero-argument supplier that gets the game view model from the fragment's activity using the
 * fragment's factory. All fragments of the same activity therefore share one instance.
 * requireActivity throws if the fragment is not attached.
 */
package com.norrara.presentation.ui.game.gamescreen;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.norrara.presentation.base.BaseFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GameViewModelLazy extends Lambda implements Function0 {
   final BaseFragment fragment;

   @Override
   public final ViewModel invoke() {
      return ViewModelProviders.of(this.fragment.requireActivity(), this.fragment.getViewModelFactory()).get(GameViewModel.class);
   }

   public GameViewModelLazy(BaseFragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
