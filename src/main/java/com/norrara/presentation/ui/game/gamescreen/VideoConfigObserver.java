package com.norrara.presentation.ui.game.gamescreen;

import androidx.lifecycle.Observer;

import com.norrara.models.ServerMessage;

import timber.log.Timber;

/**
 * Stores each non-null video configuration on the fragment.
 */
public final class VideoConfigObserver<T> implements Observer<T> {
   final GameFragment $owner;

   public VideoConfigObserver(GameFragment $outer) {
      this.$owner = $outer;
   }

   @Override
   public final void onChanged(T it) {
      if(it != null) {
         Timber.d("VideoConfig: " + it, new Object[0]);
         GameFragment.setVideoConfig(this.$owner, (ServerMessage.Initialize.Data.VideoConfiguration)it);
      }

   }
}
