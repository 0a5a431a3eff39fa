/*
 * Adapts a block with a CoroutineScope receiver into an ordinary suspending function of one scope
 * argument, and invoke runs the block on the scope it is given.
 */
package com.norrara.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block that CoroutineExtensionsKt.withIoContext runs on the IO dispatcher.
 */
class RunIoCoroutine<T>(
    private val block: suspend CoroutineScope.() -> T,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> T {
    override suspend fun invoke(scope: CoroutineScope): T = scope.block()
}
