/*
 * Loads a single user's profile by the id in input; input must be assigned before invoke, and any
 * exception, including a missing input, is returned as Error.
 */
package com.norrara.interactors

import com.norrara.domain.interactors.base.BaseAsyncInteractor
import com.norrara.interactors.result.InteractorResult
import com.norrara.models.User
import com.norrara.api.UserService

class GetUserProfileInteractor(private val userRepository: UserService) :
    BaseAsyncInteractor<User> {

    // Set input data
    var input: Input? = null

    override suspend fun invoke(): InteractorResult<User> = try {
        // A null input throws here.
        requireNotNull(input)
        val result = userRepository.getUser(input!!.profileId)
        InteractorResult.Success(result)
    } catch (e: Exception) {
        InteractorResult.Error(e)
    }

    data class Input(var profileId: Int)
}
