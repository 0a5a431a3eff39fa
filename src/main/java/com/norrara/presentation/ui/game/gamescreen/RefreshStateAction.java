package com.norrara.presentation.ui.game.gamescreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RefreshStateAction extends Lambda implements Function0 {
    RefreshStateAction(GameFragment gamefragment) {
        super(0);
        fragment = gamefragment;
    }
    @Override
    public final Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }
    public final void invokeAction() {
        // Ends the game through killGame2. Nothing is refreshed by this class itself.
        GameFragment.killGame2(fragment);
    }
    final GameFragment fragment;
}
