/*
 * Blocks a user from the profile view model: it sets the block interactor's input, runs the
 * interactor inside withIoContext, then posts true to blockedData on success or the error's
 * message to messageEvent.
 */
package com.norrara.presentation.ui.profile

import com.norrara.domain.coroutines.withIoContext
import com.norrara.interactors.BlockUserInteractor
import com.norrara.interactors.result.InteractorResult
import timber.log.Timber

class BlockUserCoroutine(private val parent: ProfileViewModel, private val userId: Int?) : suspend () -> Unit {
    override suspend fun invoke() {
        // A null id ends the call before the interactor or any state is touched.
        if (userId == null) return
        parent.blockUserInteractor.input = BlockUserInteractor.Input(userId = userId)
        val result = withIoContext { parent.blockUserInteractor() }
        Timber.d("Resut: " + result)
        when (result) {
            is InteractorResult.Success -> {
                parent.blockedData.value = true
            }
            is InteractorResult.Error -> {
                parent.messageEvent.value = result.exception.message
            }
        }
    }
}
