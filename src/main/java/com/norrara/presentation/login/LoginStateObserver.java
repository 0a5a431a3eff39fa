/*
 * Applies each LoginViewState emitted by the login view model to the fragment's views. It toggles
 * the progress bar and login button, subscribes an ErrorObserver to any error event in the state,
 * and passes the state's user to the fragment for navigation.
 */
package com.norrara.presentation.login;

import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.google.android.material.button.MaterialButton;
import com.norrara.presentation.R;
import com.norrara.presentation.audio.SingleLiveEvent;
import com.norrara.presentation.util.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Renders a LoginViewState. The progress bar and login button are shown exclusively: progress
 * while loading, the button otherwise.
 */
public final class LoginStateObserver<T> implements Observer<T> {
   final LoginFragment fragment;

   @Override
   public final void onChanged(T value) {
      // Null emissions are ignored, and so is the initial state before any value is set.
      if(value != null) {
         LoginViewState state = (LoginViewState)value;
         ProgressBar progress = (ProgressBar)this.fragment.findCachedViewById(R.id.loginProgress);
         // The check throws if the view cannot be found, for example when the fragment has no view
         // yet.
         Intrinsics.checkExpressionValueIsNotNull(progress, "loginProgress");
         ViewExtensionsKt.show(progress, state.isLoading());
         MaterialButton button = (MaterialButton)this.fragment.findCachedViewById(R.id.loginBtnSignup);
         Intrinsics.checkExpressionValueIsNotNull(button, "loginBtnSignup");
         ViewExtensionsKt.show(button, !state.isLoading());
         SingleLiveEvent<String> errorEvent = state.getErrorMessage();
         if(errorEvent != null) {
            // The error event uses the fragment itself as lifecycle owner, not its view, and a new
            // ErrorObserver is added for each state that carries an event.
            errorEvent.observe(this.fragment, new ErrorObserver<String>(this));
         }

         // This runs for every state. Navigation only happens once the state holds a non-null
         // user.
         LoginFragment.forwardUser(this.fragment, state.getUser());
      }

   }

   public LoginStateObserver(LoginFragment fragment) {
      this.fragment = fragment;
   }
}
