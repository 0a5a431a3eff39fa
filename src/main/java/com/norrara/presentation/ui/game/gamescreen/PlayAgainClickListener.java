package com.norrara.presentation.ui.game.gamescreen;

import android.view.View;

import com.norrara.presentation.ui.main.MainActivity;
import com.norrara.presentation.util.FragmentExtensionsKt;

/**
 * Unlike the other main-screen navigations, this one passes this fragment's role along.
 */
final class PlayAgainClickListener implements View.OnClickListener {
   final PlayerListFragment $owner;

   @Override
   public final void onClick(View v) {
      MainActivity.Companion companion = MainActivity.Companion;
      PlayerListFragment fragment = this.$owner;
      // The role is read from the fragment before it is finished below.
      companion.launch(fragment, PlayerListFragment.getRole(fragment));
      FragmentExtensionsKt.finish(this.$owner);
   }

   PlayAgainClickListener(PlayerListFragment owner) {
      super();
      this.$owner = owner;
   }
}
