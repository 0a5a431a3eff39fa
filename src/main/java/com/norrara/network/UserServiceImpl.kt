/*
 * Carries out UserService over the Retrofit ApiService and keeps the logged-in user in
 * UserManager. Each method executes one call. On failure it mostly reads the error body into
 * BaseErrorResponse with Gson and takes its reason, with fixed text when there is none. login and
 * register store the user they receive, and updateUser merges the reply into the stored user.
 */
package com.norrara.network

import com.google.gson.Gson
import com.norrara.api.ApiException
import com.norrara.api.UserService
import com.norrara.models.ClientMessage
import com.norrara.models.User
import com.norrara.network.requestModels.BaseErrorResponse
import com.norrara.network.responseModels.UserLoginRequest
import com.norrara.network.responseModels.UserRegisterRequest
import com.norrara.storage.UserManager

/**
 * Every call uses execute(), which runs synchronously on the calling thread. Failures become
 * ApiException carrying the HTTP code and a message.
 */
class UserServiceImpl(
    private val api: ApiService,
    private val userManager: UserManager,
    private val gson: Gson
) : UserService {

    /**
     * The request used here is blockUser. Success is judged by status alone, since no body is
     * read.
     */
    override suspend fun blockUser(id: Int) {
        val response = api.blockUser(id).execute()
        if (!response.isSuccessful) {
            // Gson returns null for a null or empty body, which leads to the fallback text. A body
            // that is not a JSON object makes fromJson throw JsonSyntaxException instead of the
            // ApiException.
            val err = gson.fromJson(response.errorBody()?.string(), BaseErrorResponse::class.java)
            throw ApiException(response.code(), err?.reason ?: "Unknown Error")
        }
    }

    override suspend fun getUser(id: Int): User {

        // The stored user's own id goes to the current-user endpoint. Any other id, or having no
        // stored user, goes to the per-id endpoint.
        return if (userManager.getUser()?.id == id) {
            val response = api.getCurrentUser().execute()
            // A success with an empty body is also treated as an error, so body()!! below only
            // runs on a non-null body.
            if (!response.isSuccessful || response.body() == null) {
                val err = gson.fromJson(response.errorBody()?.string(), BaseErrorResponse::class.java)
                throw ApiException(response.code(), err?.reason ?: "Unknown error")
            }
            response.body()!!
        } else {
            val response = api.getUser(id).execute()
            if (!response.isSuccessful || response.body() == null) {
                val err = gson.fromJson(response.errorBody()?.string(), BaseErrorResponse::class.java)
                throw ApiException(response.code(), err?.reason ?: "Unknown error")
            }
            response.body()!!
        }
    }

    override suspend fun register(username: String, email: String, password: String): User {
        val response = api.register(UserRegisterRequest(username, email, password)).execute()
        // If toUser() yields null, this also ends in the ApiException below, even with a success
        // code.
        if (response.isSuccessful && response.body() != null) {
            // toUser() maps the reply to a User and may give null, as the check below allows.
            val user = response.body()!!.toUser()
            if (user != null) {
                // Saved before returning, so the new account is already the stored user when
                // register completes.
                userManager.saveUser(user)
                return user
            }
        }
        // Unlike the other calls, the message here is the raw error body text, not a parsed
        // reason.
        throw ApiException(response.code(), response.errorBody()?.string() ?: "Unknown error")
    }

    override suspend fun login(username: String, password: String): User {
        val response = api.login(UserLoginRequest(username, password)).execute()
        // An empty success body also counts as failure here. A successful response has no
        // errorBody, so the result is the success code with "Unknown error".
        if (!response.isSuccessful || response.body() == null) {
            val err = gson.fromJson(response.errorBody()?.string(), BaseErrorResponse::class.java)
            throw ApiException(response.code(), err?.reason ?: "Unknown error")
        }
        // Only a user that maps successfully is stored. Otherwise the exception below carries the
        // success code with "Unknown error".
        val user = response.body()?.toUser()
        if (user != null) {
            userManager.saveUser(user)
        }
        return user ?: throw ApiException(
            response.code(),
            "Unknown error"
        )
    }

    /**
     * Failure handling matches login: an empty success body becomes ApiException with "Unknown
     * error".
     */
    override suspend fun getUsers(offset: Int): List<User> {
        val response = api.getLeaderboard(offset).execute()
        if (!response.isSuccessful || response.body() == null) {
            val err = gson.fromJson(response.errorBody()?.string(), BaseErrorResponse::class.java)
            throw ApiException(response.code(), err?.reason ?: "Unknown error")
        }
        // The offset is passed unchanged, and only the data list of the page is returned.
        return response.body()!!.data
    }

    /**
     * This requires a stored user. Fields other than username, email and bio keep their stored
     * values.
     */
    override suspend fun updateUser(user: User): User {
        // Gson omits null fields unless serializeNulls is set, and NetworkModule's Gson does not
        // set it, so unset properties of user are left out of the request body.
        val response = api.updateCurrentUser(user).execute()
        if (response.isSuccessful && response.body() != null) {
            val updated = response.body()!!
            // Only the editable fields are taken over into the stored user
            userManager.saveUser(
                userManager.getUser()!!.copy(
                    username = updated.username,
                    email = updated.email,
                    bio = updated.bio
                )
            )
            // The caller gets the server's full object, while the stored copy takes only three
            // fields from it.
            return response.body()!!
        }
        // The message is the error body text exactly as sent, so a JSON error object appears here
        // in full rather than as its reason.
        throw ApiException(response.code(), response.errorBody()?.string() ?: "Unknown error")
    }

    override suspend fun submitReport(data: ClientMessage.Report.Data) {
        // The report data is sent over HTTP here, although ClientMessage.Report also carries the
        // same data as a socket frame.
        val response = api.sendReport(data).execute()
        if (!response.isSuccessful) {
            // Only the status decides success, because a successful reply's body is never read.
            val err = gson.fromJson(response.errorBody()?.string(), BaseErrorResponse::class.java)
            throw ApiException(response.code(), err?.reason ?: "Unknown error")
        }
    }

    override suspend fun logout() {
        // Logout only clears local state and sends no request.
        userManager.clear()
    }
}
