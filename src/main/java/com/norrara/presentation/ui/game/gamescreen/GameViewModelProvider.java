/*
 * Supplies the game view model scoped to the hosting activity through the fragment's view model
 * factory. The first call creates it, and later calls from that activity return the same instance.
 * It must not run before the fragment is attached, because requireActivity throws then.
 */
package com.norrara.presentation.ui.game.gamescreen;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.norrara.presentation.base.BaseFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GameViewModelProvider extends Lambda implements Function0 {
   final BaseFragment fragment;

   @Override
   public final ViewModel invoke() {
      return ViewModelProviders.of(this.fragment.requireActivity(), this.fragment.getViewModelFactory()).get(GameViewModel.class);
   }

   public GameViewModelProvider(BaseFragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
