/*
 * Registers an account through UserService: the caller sets input, then calls invoke, which
 * returns Success with the registered User or Error with any thrown exception.
 */
package com.norrara.interactors

import com.norrara.domain.interactors.base.BaseAsyncInteractor
import com.norrara.interactors.result.InteractorResult
import com.norrara.models.User
import com.norrara.api.UserService

class RegisterUserInteractor(
    private val userRepository: UserService
) : BaseAsyncInteractor<User> {

    data class Input(
        val username: String,
        val email: String,
        val password: String
    )

    var input: Input? = null

    override suspend fun invoke(): InteractorResult<User> {
        try {
            // A null input throws IllegalArgumentException here, which the catch reports as Error.
            requireNotNull(input)
            return InteractorResult.Success(
                userRepository.register(input!!.username, input!!.email, input!!.password)
            )
        } catch (e: Exception) {
            return InteractorResult.Error(e)
        }
    }

}
