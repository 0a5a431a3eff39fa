/*
 * Zero-argument supplier tied to a config fragment that caches nothing, so every invocation
 * returns a separate adapter instance.
 */
package com.norrara.presentation.ui.game.gamescreen;

import com.norrara.presentation.rank.BubbleAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a new BubbleAdapter from the owner's dependency on each call.
 */
final class GameAdapterFactory extends Lambda<BubbleAdapter> implements Function0<BubbleAdapter> {
   final GameConfigFragment fragment;

   @Override
   public final BubbleAdapter invoke() {
      return new BubbleAdapter(this.fragment.getDependency());
   }

   GameAdapterFactory(GameConfigFragment owner) {
      super(0);
      this.fragment = owner;
   }
}
