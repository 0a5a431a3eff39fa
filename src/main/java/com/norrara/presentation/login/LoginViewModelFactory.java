/*
 * Dagger factory that builds a new LoginViewModel on every get call. Each call asks the injected
 * provider for a LoginInteractor at that moment, so the provider decides whether the interactor is
 * shared. The static create method is equivalent to calling the constructor.
 */
package com.norrara.presentation.login;

import com.norrara.interactors.LoginInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModelFactory implements Factory<LoginViewModel> {
   private final Provider<LoginInteractor> loginInteractorProvider;

   @Override
   public LoginViewModel get() {
      return new LoginViewModel(this.loginInteractorProvider.get());
   }

   public LoginViewModelFactory(Provider<LoginInteractor> loginInteractorProvider) {
      this.loginInteractorProvider = loginInteractorProvider;
   }

   public static LoginViewModelFactory create(Provider<LoginInteractor> loginInteractorProvider) {
      return new LoginViewModelFactory(loginInteractorProvider);
   }
}
