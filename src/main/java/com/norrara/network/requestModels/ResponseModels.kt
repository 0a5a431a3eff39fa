/*
 * Data holders for server answers: a user with its token, a leaderboard page, a new token, and
 * error bodies that list messages per form field.
 */
package com.norrara.network.requestModels

import com.norrara.models.User

/**
 * The user as register and login answer it, with the token the app keeps.
 */
data class UserResponse(val user: User?, val accessToken: String?) {
    /**
     * Null when user is null; otherwise a copy whose accessToken is replaced by this response's
     * token, even when that token is null.
     */
    fun toUser(): User? = user?.copy(accessToken = accessToken)
}

data class LeaderboardResponse(val data: List<User>, val page: Int)

data class TokenResponse(val accessToken: String)

data class BaseErrorResponse(val reason: String?)

data class UserRequestsResponseError(val reason: String?, val validationErrors: ValidationErrors?) {
    data class ValidationErrors(
        val email: List<String>?,
        val username: List<String>?,
        val password: List<String>?,
        val bio: List<String>?
    )
}
