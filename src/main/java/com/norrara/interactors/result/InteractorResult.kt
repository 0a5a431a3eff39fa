/*
 * Error is typed as Nothing, so it fits an InteractorResult of any T.
 */
package com.norrara.interactors.result

sealed class InteractorResult<out T> {
    data class Success<out T>(val data: T) : InteractorResult<T>()
    data class Error(val exception: Exception) : InteractorResult<Nothing>()
}

interface ResultVariant<T>
