/*
 * Loads a profile for the view model: it raises loadingData, fetches through the interactor inside
 * withIoContext, clears loadingData on either outcome, and posts the user to userEvent or the
 * error message to messageEvent.
 */
package com.norrara.presentation.ui.profile

import com.norrara.domain.coroutines.withIoContext
import com.norrara.interactors.GetUserProfileInteractor
import com.norrara.interactors.result.InteractorResult

class ProfileLoadCoroutine(private val parent: ProfileViewModel, private val userId: Int) : suspend () -> Unit {
    override suspend fun invoke() {
        parent.loadingData.value = true
        // For the current user the locally held copy shows at once and is replaced if the fetch
        // succeeds.
        if (parent.isCurrentUser(userId)) {
            parent.userEvent.value = parent.userManager.getCurrentUser()
        }
        parent.getUserProfileInteractor.input = GetUserProfileInteractor.Input(userId)
        when (val result = withIoContext { parent.getUserProfileInteractor() }) {
            is InteractorResult.Success -> {
                parent.loadingData.value = false
                parent.userEvent.value = result.data
            }
            is InteractorResult.Error -> {
                parent.loadingData.value = false
                parent.messageEvent.value = result.exception.message
            }
        }
    }

}
