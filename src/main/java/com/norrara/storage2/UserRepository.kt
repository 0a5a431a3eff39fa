/*
 * Stores the logged-in user as one JSON string under PREF_USER and rebuilds it from that string on
 * every read, so login state, token and user follow the latest write. refreshToken gets a new
 * token through ApiService and writes back a copy of the stored user carrying it.
 */
package com.norrara.storage2

import com.google.gson.Gson
import com.norrara.models.User
import com.norrara.network.ApiService
import com.norrara.storage.Preferences
import com.norrara.storage.UserManager
import dagger.Lazy
import okhttp3.Credentials
import java.io.IOException

/**
 * Keeps the logged-in user, with its access token, as JSON in the preferences.
 */
class UserRepository(
    private val preferences: Preferences,
    private val gson: Gson,
    private val api: Lazy<ApiService>
) : UserManager {

    override fun isLoggedIn() = getUser() != null

    /**
     * An absent key gives null, which makes isLoggedIn false and getToken null. A stored string
     * that is not valid JSON for User makes Gson throw.
     */
    override fun getUser(): User? =
        preferences.getString(PREF_USER, null)?.let { gson.fromJson(it, User::class.java) }

    override fun getToken(): String? = getUser()?.accessToken

    override fun setUser(user: User) = preferences.setString(PREF_USER, gson.toJson(user))

    override fun clear() = preferences.remove(PREF_USER)

    /**
     * Trades the stored token, with the user's email, for a new one and stores it where
     * AuthInterceptor reads it.
     */
    override fun refreshToken() {
        val user = getUser() ?: throw IOException("No user to refresh the token for")
        // A null email or token does not stop the request; it is still sent as a Basic credential.
        val credential = Credentials.basic(user.email ?: "", user.accessToken ?: "")
        // execute is synchronous, so the calling thread waits for the response.
        val response = api.get().fetchToken(credential).execute()
        // A missing body or token ends in an IOException that carries the HTTP status, and the
        // stored user is left unchanged.
        val token = response.body()?.accessToken ?: throw IOException("Token refresh failed (${response.code()})")
        setUser(user.copy(accessToken = token))
    }

    companion object {
        private const val PREF_USER = "PREF_USER"
    }
}
