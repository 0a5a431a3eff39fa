/*
 * Dagger members injector for GameConfigFragment. injectMembers takes one UserService from the
 * provider on each call and writes it into the fragment's public field.
 */
package com.norrara.presentation.ui.game.gamescreen;

import com.norrara.api.UserService;

public final class GameConfigFragmentMembersInjector implements dagger.MembersInjector<GameConfigFragment> {
    private final javax.inject.Provider<UserService> userServiceProvider;

    public GameConfigFragmentMembersInjector(javax.inject.Provider<UserService> userServiceProvider) {
        this.userServiceProvider = userServiceProvider;
    }

    @Override
    public void injectMembers(GameConfigFragment instance) {
        // Calls provider.get on every injection; whether the same service comes back depends on
        // the binding's scope.
        injectUserService(instance, userServiceProvider.get());
    }

    /**
     * Assigns the given UserService directly to the fragment's userService field.
     */
    public static void injectUserService(GameConfigFragment instance, UserService userService) {
        instance.userService = userService;
    }
}
