/*
 * Function0 that returns a new Handler on each call, bound to the calling thread's Looper;
 * instance is a shared stateless singleton.
 */
package com.norrara.presentation.ui.game.gamescreen;

import android.os.Handler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class HandlerProvider extends Lambda<Handler> implements Function0<Handler> {
    HandlerProvider() {
        super(0);
    }
    @Override
    public final Handler invoke() {
        return new Handler();
    }
    public static final HandlerProvider instance = new HandlerProvider();
}
