/*
 * Kotlin zero-argument callback that asks GameFragment to show its leave-the-game confirmation.
 */
package com.norrara.presentation.ui.game.gamescreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ConfirmExitAction extends Lambda implements Function0 {
    ConfirmExitAction(GameFragment owner) {
        // Arity 0: the callback takes no arguments.
        super(0);
        fragment = owner;
    }
    @Override
    public final Object invoke() {
        // Returns Unit so this can serve as a Kotlin () -> Unit callback.
        invokeAction();
        return Unit.INSTANCE;
    }
    /**
     * Opens the confirm-exit dialog. No connection logic runs from here.
     */
    public final void invokeAction() {
        GameFragment.showConfirmExitDialog(fragment);
    }
    /**
     * The fragment that hosts the dialog; it is held for as long as the callback lives.
     */
    final GameFragment fragment;
}
