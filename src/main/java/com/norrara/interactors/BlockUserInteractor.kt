/*
 * Blocks one user through the user service, returning Success when the call completes or Error
 * wrapping any thrown exception.
 */
package com.norrara.interactors

import com.norrara.domain.interactors.base.BaseAsyncInteractor
import com.norrara.interactors.result.InteractorResult
import com.norrara.api.UserService

/**
 * Use case for block user
 */
class BlockUserInteractor(private val repository: UserService) :
    BaseAsyncInteractor<Unit> {

    // Set input data
    var input: Input? = null

    override suspend fun invoke(): InteractorResult<Unit> = try {
        // An unset input throws IllegalArgumentException here, which the catch below returns as
        // Error.
        val inputData = requireNotNull(input?.userId)
        repository.blockUser(inputData)
        InteractorResult.Success(Unit)
    } catch (e: Exception) {
        InteractorResult.Error(e)
    }

    data class Input(val userId: Int)
}
