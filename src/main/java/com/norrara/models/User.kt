package com.norrara.models

/**
 * A player's account as the server sends it; accessToken is only set for the logged-in user.
 */
data class User(
    val id: Int? = null,
    val username: String? = null,
    val email: String? = null,
    val fullname: String? = null,
    val bio: String? = null,
    val imageUrl: String? = null,
    val accessToken: String? = null,
    val points: Int = 0,
    val wins: Int = 0,
    val losses: Int = 0,
    val rank: Int? = null
)
