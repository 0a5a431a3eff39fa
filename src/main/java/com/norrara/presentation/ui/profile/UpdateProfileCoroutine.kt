/*
 * Saves an edited profile for EditProfileViewModel through its mutableState. Username and email go
 * through FormErrorMapper's sign-up check first, and any errors are published and end the call.
 * Otherwise a loading state is set, the update interactor runs inside withIoContext, and the state
 * then carries either the saved user or errors parsed from the failure's message.
 */
package com.norrara.presentation.ui.profile

import com.norrara.domain.coroutines.withIoContext
import com.norrara.interactors.UpdateProfileInteractor
import com.norrara.interactors.result.InteractorResult
import com.norrara.models.User
import com.norrara.presentation.audio.FormErrorMapper
import com.norrara.presentation.audio.SingleLiveEvent
import timber.log.Timber

class UpdateProfileCoroutine(private val owner: EditProfileViewModel, private val user: User) : suspend () -> Unit {
    override suspend fun invoke() {
        val errors = FormErrorMapper.INSTANCE.validateSignUp(user.username, user.email, null, null)
        if (errors.isNotEmpty()) {
            Timber.i("Problems with user validation: $errors")
            // Before any state exists the errors go onto an empty one.
            owner.mutableState.value = EditProfileViewState.copyDefaults(
                owner.mutableState.value ?: EditProfileViewState(), false, null, SingleLiveEvent(errors), false, 11, null
            )
            return
        }
        // A new state replaces the old one, dropping any earlier user or errors while the request
        // runs; the outcome branches reset its last flag to false.
        owner.mutableState.value = EditProfileViewState(false, null, null, true)
        owner.updateProfileInteractor.input = UpdateProfileInteractor.Input(user)
        when (val result = withIoContext { owner.updateProfileInteractor() }) {
            is InteractorResult.Success -> {
                // These copies build on the state set before the request; if mutableState holds
                // null by then, null is stored.
                owner.mutableState.value = owner.mutableState.value?.copy(
                    true,
                    result.data,
                    null,
                    false
                )
            }
            is InteractorResult.Error -> {
                owner.mutableState.value = owner.mutableState.value?.copy(
                    false,
                    null,
                    SingleLiveEvent(
                        FormErrorMapper.INSTANCE.parseErrorJson(
                            result.exception.message,
                            owner.gson
                        )
                    ),
                    false
                )
            }
        }
    }

}
