/*
 * Saves changes to a user through UserService: the caller sets input, then calls invoke, which
 * returns Success with the User that updateUser gives back, or Error with any exception.
 */
package com.norrara.interactors

import com.norrara.domain.interactors.base.BaseAsyncInteractor
import com.norrara.interactors.result.InteractorResult
import com.norrara.models.User
import com.norrara.api.UserService

class UpdateProfileInteractor(
    private val userRepository: UserService
) : BaseAsyncInteractor<User> {

    data class Input(
        val user: User
    )

    var input: Input? = null

    override suspend fun invoke(): InteractorResult<User> {
        try {
            // A missing input also ends as Error.
            requireNotNull(input)
            return InteractorResult.Success(
                userRepository.updateUser(input!!.user)
            )
        } catch (e: Exception) {
            return InteractorResult.Error(e)
        }
    }

}
