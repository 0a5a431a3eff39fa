/*
 * Maps each non-null game state to the game fragment's handler for that screen. REVEL_RESULTS does
 * nothing here, and states without a case are only logged.
 */
package com.norrara.presentation.ui.game.gamescreen;

import androidx.lifecycle.Observer;

import com.norrara.models.GameStateEnum;

import timber.log.Timber;

public final class GameStateObserver<T> implements Observer<T> {
   final GameFragment fragment;

   public GameStateObserver(GameFragment owner) {
      this.fragment = owner;
   }

   @Override
   public final void onChanged(T it) {
      if(it != null) {
         switch((GameStateEnum)it) {
         case WAITING_VIDEO:
            GameFragment.waitingVideoState(this.fragment);
            break;
         case ROAST:
            GameFragment.roastState(this.fragment);
            break;
         case COUNTDOWN:
            GameFragment.countdownState(this.fragment);
            break;
         case REVEL_RESULTS:
            return;
         case COUNTING_VOTES:
            // The local vote is sent before the fragment switches to the counting screen.
            GameFragment.sendUserVote(this.fragment);
            GameFragment.countingVotesState(this.fragment);
            break;
         default:
            Timber.d("Ignored GameState: " + it);
            break;
         }

      }
   }
}
