/*
 * A use case called like a function, suspending and returning InteractorResult.
 */
package com.norrara.domain.interactors.base

import com.norrara.interactors.result.InteractorResult

interface BaseAsyncInteractor<T> {
    suspend operator fun invoke(): InteractorResult<T>
}
