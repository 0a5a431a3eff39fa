/*
 * Switches the caller to Dispatchers.IO with withContext, running a RunIoCoroutine built from
 * block, and suspends until that finishes.
 */
package com.norrara.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class CoroutineExtensionsKt {
    /**
     * May return the suspension marker rather than a value.
     */
    public static final <T> Object withIoContext(Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, Continuation<? super T> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new RunIoCoroutine(block, null), continuation);
    }
}
