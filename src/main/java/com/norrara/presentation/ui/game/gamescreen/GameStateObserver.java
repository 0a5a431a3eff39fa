package com.norrara.presentation.ui.game.gamescreen;

import androidx.lifecycle.Observer;

import com.norrara.models.GameStateEnum;

import timber.log.Timber;

/**
 * Maps each game state to a fragment handler. A null state is ignored.
 */
public final class GameStateObserver<T> implements Observer<T> {
   final GameFragment $owner;

   public GameStateObserver(GameFragment $outer) {
      this.$owner = $outer;
   }

   @Override
   public final void onChanged(T it) {
      GameFragment fragment;
      if(it != null) {
         switch((GameStateEnum)it) {
         case WAITING_VIDEO:
            GameFragment.waitingVideoState(this.$owner);
            break;
         case ROAST:
            GameFragment.roastState(this.$owner);
            break;
         case COUNTDOWN:
            GameFragment.countdownState(this.$owner);
            break;
         // REVEL_RESULTS returns without calling any handler.
         case REVEL_RESULTS:
            return;
         case COUNTING_VOTES:
            fragment = this.$owner;
            // The local vote is sent before the view switches state.
            GameFragment.sendUserVote(fragment);
            GameFragment.countingVotesState(this.$owner);
            break;
         default:
            // Any state not listed above is only logged.
            Timber.d("Ignored GameState: " + it, new Object[0]);
            break;
         }

      }
   }
}
