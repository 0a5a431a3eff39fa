/*
 * Observer that passes each non-null list to the game fragment's player handler. Nulls are skipped
 * first, so the not-null check after that cannot fail.
 */
package com.norrara.presentation.ui.game.gamescreen;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerListObserver<T> implements Observer<T> {
   final GameFragment fragment;

   public PlayerListObserver(GameFragment owner) {
      this.fragment = owner;
   }

   @Override
   public final void onChanged(T it) {
      if(it != null) {
         Intrinsics.checkExpressionValueIsNotNull(it, "it");
         GameFragment.handlePlayers(this.fragment, (List)it);
      }

   }
}
