/*
 * Observer that stores each non-null vote list in the game fragment and then switches it to the
 * results state, so the results step runs after the votes are stored.
 */
package com.norrara.presentation.ui.game.gamescreen;

import androidx.lifecycle.Observer;

import java.util.List;

import timber.log.Timber;

public final class VotesObserver<T> implements Observer<T> {
   final GameFragment fragment;

   public VotesObserver(GameFragment owner) {
      this.fragment = owner;
   }

   @Override
   public final void onChanged(T it) {
      if(it != null) {
         Timber.d("Votes: " + it);
         GameFragment.setVotes(this.fragment, (List)it);
         GameFragment.revelResultsStates(this.fragment);
      }

   }
}
