package com.norrara.presentation.ui.game.gamescreen;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards each non-null player list to the fragment.
 */
public final class PlayerListObserver<T> implements Observer<T> {
   final GameFragment $owner;

   public PlayerListObserver(GameFragment $outer) {
      this.$owner = $outer;
   }

   @Override
   public final void onChanged(T it) {
      if(it != null) {
         GameFragment fragment = this.$owner;
         Intrinsics.checkExpressionValueIsNotNull(it, "it");
         // A null value is dropped above, so this list is never null.
         GameFragment.handlePlayers(fragment, (List)it);
      }

   }
}
