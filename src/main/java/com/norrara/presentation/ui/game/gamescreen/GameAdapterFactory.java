package com.norrara.presentation.ui.game.gamescreen;

import com.norrara.presentation.rank.GameDependency;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a new GameDependency from the owner's dependency on each call.
 */
final class GameAdapterFactory extends Lambda<GameDependency> implements Function0<GameDependency> {
   final GameConfigFragment fragment;

   @Override
   public final GameDependency invoke() {
      return new GameDependency(this.fragment.getDependency());
   }

   GameAdapterFactory(GameConfigFragment owner) {
      super(0);
      this.fragment = owner;
   }
}
