/*
 * Observer on the generic server message stream that passes the data of round messages to the game
 * fragment; every other message type is ignored.
 */
package com.norrara.presentation.ui.game.gamescreen;

import androidx.lifecycle.Observer;

import com.norrara.models.ServerMessage;

public final class RoundObserver<T> implements Observer<T> {
   final GameFragment fragment;

   public RoundObserver(GameFragment owner) {
      this.fragment = owner;
   }

   @Override
   public final void onChanged(T it) {
      if(it != null && it instanceof ServerMessage.Round) {
         GameFragment.handleRoastRound(this.fragment, ((ServerMessage.Round)it).getData());
      }

   }
}
