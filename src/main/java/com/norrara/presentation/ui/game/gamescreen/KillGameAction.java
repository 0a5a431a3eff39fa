/*
 * Kotlin zero-argument callback that calls GameFragment.killGame and returns Unit, so it fits
 * where a () -> Unit is expected.
 */
package com.norrara.presentation.ui.game.gamescreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class KillGameAction extends Lambda implements Function0 {
    KillGameAction(GameFragment owner) {
        super(0);
        fragment = owner;
    }
    @Override
    public final Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }
    public final void invokeAction() {
        GameFragment.killGame(fragment);
    }
    final GameFragment fragment;
}
