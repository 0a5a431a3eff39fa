/*
 * Zero-argument callback for the player list screen that starts the main activity from the
 * fragment's activity and then finishes the fragment.
 */
package com.norrara.presentation.ui.game.gamescreen;

import com.norrara.presentation.ui.main.MainActivity;
import com.norrara.presentation.util.FragmentExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShowMainAction extends Lambda implements Function0 {
   final PlayerListFragment fragment;

   @Override
   public Object invoke() {
      this.navigateToMain();
      return Unit.INSTANCE;
   }

   public final void navigateToMain() {
      // mask 2 leaves the role argument at its default value
      MainActivity.Companion.launch$default(MainActivity.Companion, this.fragment.getActivity(), null, 2, null);
      // Finishing comes after the launch, so getActivity is read while the fragment still has its
      // activity.
      FragmentExtensionsKt.finish(this.fragment);
   }

   ShowMainAction(PlayerListFragment owner) {
      super(0);
      this.fragment = owner;
   }
}
