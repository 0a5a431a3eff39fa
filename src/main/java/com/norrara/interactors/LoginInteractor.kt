/*
 * Logs in with the email and password held in input and returns the resulting user, or an Error
 * wrapping whatever the service or the null check threw.
 */
package com.norrara.interactors

import com.norrara.domain.interactors.base.BaseAsyncInteractor
import com.norrara.interactors.result.InteractorResult
import com.norrara.models.User
import com.norrara.api.UserService

/**
 * Use case for login
 */
class LoginInteractor(private val userRepository: UserService) :
    BaseAsyncInteractor<User> {

    // Set input data
    var input: Input? = null

    override suspend fun invoke(): InteractorResult<User> = try {
        // Guards the later !! dereferences, so a null input yields Error.
        requireNotNull(input)
        val result = userRepository.login(input!!.email, input!!.password)
        InteractorResult.Success(result)
    } catch (e: Exception) {
        InteractorResult.Error(e)
    }

    data class Input(val email: String, val password: String)
}
