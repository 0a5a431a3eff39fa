/*
 * Observer on the participants stream that passes only the spectator part of each non-null update
 * to the game fragment's audience handler.
 */
package com.norrara.presentation.ui.game.gamescreen;

import androidx.lifecycle.Observer;

import com.norrara.models.ServerMessage;

public final class SpectatorsObserver<T> implements Observer<T> {
   final GameFragment fragment;

   public SpectatorsObserver(GameFragment owner) {
      this.fragment = owner;
   }

   @Override
   public final void onChanged(T it) {
      if(it != null) {
         GameFragment.handleAudience(this.fragment, ((ServerMessage.Update.Data.Participants)it).getSpectators());
      }

   }
}
