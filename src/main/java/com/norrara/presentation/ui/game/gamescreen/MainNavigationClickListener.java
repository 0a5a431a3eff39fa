/*
 * View click handler on the player list screen that opens the main activity and then finishes the
 * player list fragment; the clicked view is not used.
 */
package com.norrara.presentation.ui.game.gamescreen;

import android.view.View;

import com.norrara.presentation.ui.main.MainActivity;
import com.norrara.presentation.util.FragmentExtensionsKt;

final class MainNavigationClickListener implements View.OnClickListener {
   final PlayerListFragment fragment;

   @Override
   public final void onClick(View v) {
      // mask 2 leaves the role argument at its default value
      MainActivity.Companion.launch$default(MainActivity.Companion, this.fragment.getActivity(), null, 2, null);
      // This runs after the launch, so getActivity is read while the fragment still has its
      // activity.
      FragmentExtensionsKt.finish(this.fragment);
   }

   MainNavigationClickListener(PlayerListFragment owner) {
      super();
      this.fragment = owner;
   }
}
