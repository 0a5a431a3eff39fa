/*
 * Shows a login error message as a snackbar on the login fragment. Each instance belongs to one
 * LoginStateObserver and reaches the fragment through it, so messages always appear on the
 * fragment that observer renders.
 */
package com.norrara.presentation.login;

import androidx.lifecycle.Observer;

import com.norrara.presentation.util.FragmentExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorObserver<T> implements Observer<T> {
   final LoginStateObserver observer;

   @Override
   public final void onChanged(T value) {
      if(value != null) {
         // Null values are skipped above, so the cast only runs for real messages.
         String errorMessage = (String)value;
         LoginFragment fragment = this.observer.fragment;
         Intrinsics.checkExpressionValueIsNotNull(errorMessage, "errorMessage");
         FragmentExtensionsKt.snack(fragment, errorMessage);
      }

   }

   public ErrorObserver(LoginStateObserver observer) {
      this.observer = observer;
   }
}
