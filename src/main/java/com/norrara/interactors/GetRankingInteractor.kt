/*
 * Fetches one page of users from the user service, using the page number in input, which callers
 * must set before invoking; failures come back as an Error result instead of propagating.
 */
package com.norrara.interactors

import com.norrara.domain.interactors.base.BaseAsyncInteractor
import com.norrara.interactors.result.InteractorResult
import com.norrara.models.User
import com.norrara.api.UserService

/**
 * Use case for Get Ranking
 */
class GetRankingInteractor(private val userRepository: UserService) :
    BaseAsyncInteractor<List<User>> {

    // Set input data
    var input: Input? = null

    override suspend fun invoke(): InteractorResult<List<User>> = try {
        // An unset input fails here and returns Error.
        requireNotNull(input)
        val result = userRepository.getUsers(input!!.page)
        InteractorResult.Success(result)
    } catch (e: Exception) {
        InteractorResult.Error(e)
    }

    data class Input(var page: Int)
}
