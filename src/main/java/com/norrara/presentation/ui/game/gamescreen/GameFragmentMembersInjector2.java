package com.norrara.presentation.ui.game.gamescreen;

import com.norrara.api.UserService;

public final class GameFragmentMembersInjector2 implements dagger.MembersInjector<GameConfigFragment> {
    /**
     * Assigns the given UserService directly to the fragment's userService field.
     */
    public static void injectSession(GameConfigFragment gameconfigfragment, UserService userservice) {
        gameconfigfragment.userService = userservice;
    }
}
