package com.norrara.presentation.ui.game.gamescreen;

import com.norrara.api.UserService;

import dagger.MembersInjector;

public final class GameFragmentMembersInjector implements MembersInjector<GameFragment> {
   public static void injectUserRepository(GameFragment instance, UserService userService) {
      // Assigns the field directly, so userRepository must not be private.
      instance.userRepository = userService;
   }
}
