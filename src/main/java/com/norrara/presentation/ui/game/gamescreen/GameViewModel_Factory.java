/*
 * Dagger factory that builds a game view model from three providers: the chat socket, the user
 * manager and the profile interactor. It holds the providers rather than their values, so each get
 * call asks them again and returns a new view model.
 */
package com.norrara.presentation.ui.game.gamescreen;

import com.norrara.api.ChatSocket;
import com.norrara.interactors.GetUserProfileInteractor;
import com.norrara.storage.UserManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GameViewModel_Factory implements Factory<GameViewModel> {
   private final Provider<ChatSocket> repositoryProvider;
   private final Provider<UserManager> userManagerProvider;
   private final Provider<GetUserProfileInteractor> profileInteractorProvider;

   @Override
   public GameViewModel get() {
      // Argument order matches the view model constructor: socket, user manager, then profile
      // interactor.
      return new GameViewModel(this.repositoryProvider.get(), this.userManagerProvider.get(), this.profileInteractorProvider.get());
   }

   /**
    * Static creator that does the same as calling the constructor with these three providers.
    */
   public static GameViewModel_Factory create(Provider<ChatSocket> repositoryProvider, Provider<UserManager> userManagerProvider, Provider<GetUserProfileInteractor> profileInteractorProvider) {
      return new GameViewModel_Factory(repositoryProvider, userManagerProvider, profileInteractorProvider);
   }

   public GameViewModel_Factory(Provider<ChatSocket> repositoryProvider, Provider<UserManager> userManagerProvider, Provider<GetUserProfileInteractor> profileInteractorProvider) {
      this.repositoryProvider = repositoryProvider;
      this.userManagerProvider = userManagerProvider;
      this.profileInteractorProvider = profileInteractorProvider;
   }
}
