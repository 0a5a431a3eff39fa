package com.norrara.presentation.ui.game.gamescreen;

import androidx.lifecycle.Observer;

import com.norrara.models.ServerMessage;

/**
 * The messages stream carries any server message, so only Round values are passed on.
 */
public final class RoundObserver<T> implements Observer<T> {
   final GameFragment $owner;

   public RoundObserver(GameFragment $outer) {
      this.$owner = $outer;
   }

   @Override
   public final void onChanged(T it) {
      if(it != null && it instanceof ServerMessage.Round) {
         GameFragment.handleRoastRound(this.$owner, ((ServerMessage.Round)it).getData());
      }

   }
}
