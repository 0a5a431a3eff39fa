package com.norrara.presentation.ui.game.gamescreen;

import g.Unit;
import g.f.a.Function1;
import g.f.b.Intrinsics;
import g.f.b.Lambda;

/**
 * Forwards an error text from the socket coroutine into the view model's error source.
 */
final class ErrorMessageAction extends Lambda implements Function1 {
   final StartSocketCoroutine $owner;

   @Override
   public Object invoke(Object value) {
      this.invoke((String)value);
      return Unit.INSTANCE;
   }

   public final void invoke(String it) {
      Intrinsics.b(it, "it");
      GameViewModel.getErrorSource(this.$owner.viewModel).a(it);
   }

   ErrorMessageAction(StartSocketCoroutine owner) {
      super(1);
      this.$owner = owner;
   }
}
