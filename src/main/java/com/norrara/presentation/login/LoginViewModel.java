/*
 * Holds the login screen's state and starts a login attempt on the view model's coroutine scope.
 * The state is kept in one MutableLiveData and exposed as read-only LiveData. The static accessors
 * give other classes in the package access to the private interactor, mutable state and input
 * validation.
 */
package com.norrara.presentation.login;

import android.util.Patterns;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norrara.interactors.LoginInteractor;
import com.norrara.presentation.strings.RoastStrings;
import com.norrara.presentation.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class LoginViewModel extends BaseViewModel {
   private final LoginInteractor loginInteractor;
   private final MutableLiveData<LoginViewState> mutableState;
   /**
    * The same object as mutableState, typed as LiveData so observers cannot post values.
    */
   private final LiveData<LoginViewState> liveState;

   public static final LoginInteractor getLoginInteractorFrom(LoginViewModel viewModel) {
      return viewModel.loginInteractor;
   }

   public static final MutableLiveData<LoginViewState> getMutableStateFrom(LoginViewModel viewModel) {
      return viewModel.mutableState;
   }

   public static final String validateInputFrom(LoginViewModel viewModel, String email, String password) {
      return viewModel.validateInput(email, password);
   }

   /**
    * The email is checked first, so when both inputs are bad only the email message is returned.
    * Null means both inputs passed. For example, a matching email with password "   " is blank
    * after trimming whitespace and yields the blank-password message.
    */
   private final String validateInput(String email, String password) {
      String errorMessage = null;
      if(!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
         errorMessage = RoastStrings.LoginStrings.invalidEmail;
      } else if(StringsKt.isBlank(password)) {
         errorMessage = RoastStrings.LoginStrings.blankPassword;
      }

      return errorMessage;
   }

   public final LiveData<LoginViewState> getLiveState() {
      return this.liveState;
   }

   /**
    * Non-null arguments are enforced before the coroutine is launched. The returned Job is the
    * handle for the running LoginCoroutine.
    */
   public final Job login(String email, String password) {
      Intrinsics.checkParameterIsNotNull(email, "email");
      Intrinsics.checkParameterIsNotNull(password, "password");
      return BuildersKt.launch(this.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoginCoroutine(this, email, password).invoke(continuation));
   }

   public LoginViewModel(LoginInteractor loginInteractor) {
      super();
      Intrinsics.checkParameterIsNotNull(loginInteractor, "loginInteractor");
      this.loginInteractor = loginInteractor;
      this.mutableState = new MutableLiveData<>();
      this.liveState = this.mutableState;
   }
}
