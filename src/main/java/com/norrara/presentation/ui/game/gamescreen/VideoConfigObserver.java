/*
 * Observer that logs each non-null video configuration and stores it in the game fragment. Nulls
 * are ignored, and other value types fail the cast.
 */
package com.norrara.presentation.ui.game.gamescreen;

import androidx.lifecycle.Observer;

import com.norrara.models.ServerMessage;

import timber.log.Timber;

public final class VideoConfigObserver<T> implements Observer<T> {
   final GameFragment fragment;

   public VideoConfigObserver(GameFragment owner) {
      this.fragment = owner;
   }

   @Override
   public final void onChanged(T it) {
      if(it != null) {
         Timber.d("VideoConfig: " + it);
         GameFragment.setVideoConfig(this.fragment, (ServerMessage.Initialize.Data.VideoConfiguration)it);
      }

   }
}
