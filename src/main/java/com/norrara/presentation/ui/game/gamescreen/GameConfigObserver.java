/*
 * Observer that copies each non-null game configuration into the game fragment and logs it before
 * and after the copy. Null updates are skipped.
 */
package com.norrara.presentation.ui.game.gamescreen;

import androidx.lifecycle.Observer;

import com.norrara.models.ServerMessage;

import timber.log.Timber;

public final class GameConfigObserver<T> implements Observer<T> {
   final GameFragment fragment;

   public GameConfigObserver(GameFragment owner) {
      this.fragment = owner;
   }

   @Override
   public final void onChanged(T it) {
      if(it != null) {
         Timber.d("GameConfig: " + it);
         // The cast assumes this observer is attached only to the game configuration stream; any
         // other value type throws ClassCastException.
         GameFragment.setGameConfig(this.fragment, (ServerMessage.Initialize.Data.GameConfiguration)it);
         Timber.d("GameConfigUpdated: " + GameFragment.getGameConfig(this.fragment));
      }

   }
}
