/*
 * Zero-argument callback bound to a game fragment and a user id. Invoking it asks the fragment's
 * view model to send a block message for that user.
 */
package com.norrara.presentation.ui.game.gamescreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BlockUserAction extends Lambda implements Function0 {
   final GameFragment fragment;
   final Integer userId;

   @Override
   public Object invoke() {
      this.blockUser();
      return Unit.INSTANCE;
   }

   public final void blockUser() {
      // The stored id is unboxed here, so a null id fails only when the callback runs, not when it
      // is built.
      GameFragment.getViewModel(this.fragment).sendBlock(this.userId.intValue());
   }

   BlockUserAction(GameFragment owner, Integer userId) {
      super(0);
      this.fragment = owner;
      this.userId = userId;
   }
}
