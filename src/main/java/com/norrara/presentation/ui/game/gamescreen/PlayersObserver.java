/*
 * Observer that gives each non-null list to the player list fragment as its players. Nulls are
 * skipped, and list elements are not type-checked.
 */
package com.norrara.presentation.ui.game.gamescreen;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PlayersObserver<T> implements Observer<T> {
   final PlayerListFragment fragment;

   public PlayersObserver(PlayerListFragment owner) {
      this.fragment = owner;
   }

   @Override
   public final void onChanged(T it) {
      if(it != null) {
         Intrinsics.checkExpressionValueIsNotNull(it, "it");
         PlayerListFragment.setPlayers(this.fragment, (List)it);
      }

   }
}
