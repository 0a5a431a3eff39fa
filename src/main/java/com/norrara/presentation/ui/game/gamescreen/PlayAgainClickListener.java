/*
 * Click handler for the play-again button. It opens the main activity with the same role, then
 * finishes the player list fragment.
 */
package com.norrara.presentation.ui.game.gamescreen;

import android.view.View;

import com.norrara.presentation.ui.main.MainActivity;
import com.norrara.presentation.util.FragmentExtensionsKt;

/**
 * Unlike the other main-screen navigations, this one passes this fragment's role along.
 */
final class PlayAgainClickListener implements View.OnClickListener {
   /**
    * The fragment whose role is passed on and which is finished on click.
    */
   final PlayerListFragment fragment;

   @Override
   public final void onClick(View v) {
      // The role is read from the fragment before it is finished below.
      MainActivity.Companion.launch(this.fragment, PlayerListFragment.getRole(this.fragment));
      FragmentExtensionsKt.finish(this.fragment);
   }

   PlayAgainClickListener(PlayerListFragment owner) {
      super();
      this.fragment = owner;
   }
}
