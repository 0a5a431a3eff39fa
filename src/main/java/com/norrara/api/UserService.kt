/*
 * Declares the suspending account calls the app makes: lookup, leaderboard pages, login,
 * registration, logout, profile updates, reports and blocks. UserServiceImpl carries them out over
 * HTTP.
 */
package com.norrara.api

import com.norrara.models.ClientMessage
import com.norrara.models.User

interface UserService {
    suspend fun blockUser(id: Int)

    suspend fun getUser(id: Int): User

    suspend fun getUsers(offset: Int): List<User>

    suspend fun login(username: String, password: String): User

    suspend fun logout()

    suspend fun register(username: String, email: String, password: String): User

    suspend fun submitReport(data: ClientMessage.Report.Data)

    suspend fun updateUser(user: User): User
}
