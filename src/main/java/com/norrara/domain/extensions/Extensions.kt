package com.norrara.domain.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the block on the IO dispatcher and returns its result
internal suspend fun <R> runIo(
    block: suspend CoroutineScope.() -> R
): R = withContext(Dispatchers.IO) { block() }
