/*
 * Reports a user from the profile view model: it builds the report interactor's input from the id,
 * reason and details, runs the interactor inside withIoContext, and posts true to reportedEvent on
 * success or the error's message to messageEvent.
 */
package com.norrara.presentation.ui.profile

import com.norrara.domain.coroutines.withIoContext
import com.norrara.interactors.ReportUserProfileInteractor
import com.norrara.interactors.result.InteractorResult

class ReportUserCoroutine(
    private val parent: ProfileViewModel,
    private val userId: Int?,
    private val reason: String?,
    private val details: String?
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Without a user id nothing is sent. A null reason or details is sent as empty text.
        if (userId == null) return
        // The input has to be set first, because the interactor is then called with no arguments.
        parent.reportUserProfileInteractor.input = (
            ReportUserProfileInteractor.Input(
                userId,
                reason.orEmpty(),
                details.orEmpty()
            )
        )
        when (val result = withIoContext { parent.reportUserProfileInteractor() }) {
            is InteractorResult.Success -> {
                parent.reportedEvent.value = true
            }
            is InteractorResult.Error -> {
                parent.messageEvent.value = result.exception.message
            }
        }
    }

}
