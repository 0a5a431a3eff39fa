/*
 * Request bodies that carry the user's credentials for login and registration.
 */
package com.norrara.network.responseModels

data class UserLoginRequest(val email: String, val password: String)

data class UserRegisterRequest(val username: String, val email: String, val password: String)
