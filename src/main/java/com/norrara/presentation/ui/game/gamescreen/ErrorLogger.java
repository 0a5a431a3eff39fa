/*
 * Stateless shared error handler for Rx streams that writes each throwable it receives to the
 * debug log and does nothing else.
 */
package com.norrara.presentation.ui.game.gamescreen;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

final class ErrorLogger<T> implements Consumer<Throwable> {
   public static final ErrorLogger INSTANCE;

   @Override
   public final void accept(Throwable it) {
      Timber.d(it);
   }

   static {
      INSTANCE = new ErrorLogger();
   }
}
