package com.norrara.presentation.ui.game.gamescreen;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes each non-null player list to the player list fragment.
 */
public final class PlayersObserver<T> implements Observer<T> {
   final PlayerListFragment $owner;

   public PlayersObserver(PlayerListFragment $outer) {
      this.$owner = $outer;
   }

   @Override
   public final void onChanged(T it) {
      if(it != null) {
         PlayerListFragment fragment = this.$owner;
         Intrinsics.checkExpressionValueIsNotNull(it, "it");
         // A null value is filtered out above, so setPlayers never receives null.
         PlayerListFragment.setPlayers(fragment, (List)it);
      }

   }
}
