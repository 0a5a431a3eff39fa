/*
 * Zero-argument callback that asks the game config fragment to reload, returning Unit so it fits
 * the Kotlin function type.
 */
package com.norrara.presentation.ui.game.gamescreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ReloadAction extends Lambda implements Function0 {
   final GameConfigFragment fragment;

   @Override
   public Object invoke() {
      this.reload();
      return Unit.INSTANCE;
   }

   public final void reload() {
      GameConfigFragment.reload(this.fragment);
   }

   ReloadAction(GameConfigFragment owner) {
      super(0);
      this.fragment = owner;
   }
}
