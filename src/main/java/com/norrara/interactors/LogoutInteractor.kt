/*
 * Logs out by first clearing two stored warning preferences and then calling the service logout;
 * it needs no input, and any exception becomes Error.
 */
package com.norrara.interactors

import com.norrara.domain.interactors.base.BaseAsyncInteractor
import com.norrara.interactors.result.InteractorResult
import com.norrara.api.UserService
import com.norrara.storage.Preferences

/**
 * Use case for logout
 */
class LogoutInteractor(
    private val userRepository: UserService,
    private val prefManager: Preferences
) :
    BaseAsyncInteractor<Unit> {

    override suspend fun invoke(): InteractorResult<Unit> = try {
        // These are cleared before logout runs, so they stay removed even if logout then throws.
        prefManager.remove("PREF_WARNING_ROASTER")
        prefManager.remove("PREF_WARNING_AUDIENCE")
        userRepository.logout()
        InteractorResult.Success(Unit)
    } catch (e: Exception) {
        InteractorResult.Error(e)
    }
}
