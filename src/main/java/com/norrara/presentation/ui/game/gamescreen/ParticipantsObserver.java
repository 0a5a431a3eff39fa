/*
 * Observer on the participants stream for the config fragment. Each non-null update stores its
 * spectators and players in the fragment; null updates, such as an Update without participants,
 * are skipped.
 */
package com.norrara.presentation.ui.game.gamescreen;

import androidx.lifecycle.Observer;

import com.norrara.models.ServerMessage;

public final class ParticipantsObserver<T> implements Observer<T> {
   final GameConfigFragment fragment;

   public ParticipantsObserver(GameConfigFragment owner) {
      this.fragment = owner;
   }

   @Override
   public final void onChanged(T it) {
      if(it != null) {
         ServerMessage.Update.Data.Participants participants = (ServerMessage.Update.Data.Participants)it;
         GameConfigFragment.setSpectators(this.fragment, participants.getSpectators());
         GameConfigFragment.setPlayers(this.fragment, participants.getPlayers());
      }

   }
}
