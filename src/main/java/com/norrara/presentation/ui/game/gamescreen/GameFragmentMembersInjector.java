/*
 * Dagger members injector for the game fragment. Each injection asks the provider for a user
 * service and stores it in the fragment's userRepository field.
 */
package com.norrara.presentation.ui.game.gamescreen;

import com.norrara.api.UserService;

import dagger.MembersInjector;

public final class GameFragmentMembersInjector implements MembersInjector<GameFragment> {
   private final javax.inject.Provider<UserService> userServiceProvider;

   public GameFragmentMembersInjector(javax.inject.Provider<UserService> userServiceProvider) {
      this.userServiceProvider = userServiceProvider;
   }

   @Override
   public void injectMembers(GameFragment instance) {
      injectUserService(instance, userServiceProvider.get());
   }

   /**
    * Static, so a caller that already holds a service can set the field without going through a
    * provider.
    */
   public static void injectUserService(GameFragment instance, UserService userService) {
      instance.userRepository = userService;
   }
}
