/*
 * One-argument callback held by a socket coroutine that forwards each error text it receives into
 * the error stream of that coroutine's view model.
 */
package com.norrara.presentation.ui.game.gamescreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ErrorMessageAction extends Lambda implements Function1 {
   final StartSocketCoroutine coroutine;

   @Override
   public Object invoke(Object value) {
      this.invoke((String)value);
      return Unit.INSTANCE;
   }

   public final void invoke(String it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      // Uses postValue rather than setValue, so this may be called off the main thread; observers
      // then get the text later on the main thread.
      GameViewModel.getErrorSource(this.coroutine.viewModel).postValue(it);
   }

   ErrorMessageAction(StartSocketCoroutine owner) {
      super(1);
      this.coroutine = owner;
   }
}
