/*
 * Logs the boolean result of the NStack app-open call that setupNstack passes it to; the generic
 * invoke unboxes its argument, so a non-Boolean throws ClassCastException, and it returns Unit.
 */
package com.norrara.presentation.audio;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

final class AppOpenCallback extends Lambda implements Function1 {
    public static final AppOpenCallback INSTANCE = new AppOpenCallback();

    AppOpenCallback() {
        super(1);
    }

    public final void invoke(boolean it) {
        Timber.d("appopen success = " + it);
    }

    @Override
    public Object invoke(Object o) {
        invoke(((Boolean) o).booleanValue());
        return Unit.INSTANCE;
    }
}
