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
        // Without a user id nothing is sent. Reason and details may still be null and are passed
        // on as they are.
        if (userId == null) return
        parent.reportUserProfileInteractor.setInput(
            ReportUserProfileInteractor.Input(
                userId,
                reason,
                details
            )
        )
        when (val result = withIoContext { parent.reportUserProfileInteractor() }) {
            is InteractorResult.Success -> {
                // Only success sets reportedEvent; failures surface through messageEvent.
                parent.reportedEvent.value = true
            }
            is InteractorResult.Error -> {
                parent.messageEvent.value = result.exception.message
            }
        }
    }

}
