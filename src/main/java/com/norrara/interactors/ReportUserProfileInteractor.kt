/*
 * Files a report about a profile through UserService: the caller sets input, then calls invoke,
 * which returns Success(Unit) once submitReport returns or Error with any thrown exception.
 */
package com.norrara.interactors

import com.norrara.domain.interactors.base.BaseAsyncInteractor
import com.norrara.interactors.result.InteractorResult
import com.norrara.models.ClientMessage
import com.norrara.api.UserService

class ReportUserProfileInteractor(
    private val userRepository: UserService
) : BaseAsyncInteractor<Unit> {

    data class Input(
        var profileId: Int,
        var reason: String,
        var comment: String
    )

    var input: Input? = null

    override suspend fun invoke(): InteractorResult<Unit> {
        return try {
            requireNotNull(input)
            // Data takes reason, comment and then profileId, an order unlike that of Input's
            // fields.
            userRepository.submitReport(
                ClientMessage.Report.Data(
                    input!!.reason, input!!.comment, input!!.profileId
                )
            )
            InteractorResult.Success(Unit)
        } catch (e: Exception) {
            InteractorResult.Error(e)
        }
    }

}
