/*
 * Forwards the block to runIo unchanged and returns its result.
 */
package com.norrara.domain.coroutines

import com.norrara.domain.extensions.runIo
import kotlinx.coroutines.CoroutineScope

suspend fun <T> withIoContext(block: suspend CoroutineScope.() -> T): T = runIo(block)
