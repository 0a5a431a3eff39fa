package com.norrara.presentation.ui.game.gamescreen;

import androidx.lifecycle.Observer;

import com.norrara.models.ServerMessage;

/**
 * Passes the spectators of each non-null participants update to the fragment.
 */
public final class SpectatorsObserver<T> implements Observer<T> {
   final GameFragment $owner;

   public SpectatorsObserver(GameFragment $outer) {
      this.$owner = $outer;
   }

   @Override
   public final void onChanged(T it) {
      if(it != null) {
         GameFragment.handleAudience(this.$owner, ((ServerMessage.Update.Data.Participants)it).getSpectators());
      }

   }
}
