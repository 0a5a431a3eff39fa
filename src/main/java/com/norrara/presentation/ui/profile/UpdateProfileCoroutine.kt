package com.norrara.presentation.ui.profile

import com.norrara.domain.coroutines.withIoContext
import com.norrara.interactors.UpdateProfileInteractor
import com.norrara.interactors.result.InteractorResult
import com.norrara.models.User
import com.norrara.presentation.audio.FormErrorMapper
import com.norrara.presentation.audio.SingleLiveEvent
import timber.log.Timber

class UpdateProfileCoroutine(private val owner: EditProfileActivityViewModel, private val user: User) : suspend () -> Unit {
    override suspend fun invoke() {
        // Validation runs before any request. On errors the current state keeps its fields and
        // gains only the error event, and no loading is shown.
        val errors = FormErrorMapper.validateSignUp(user.username, user.email)
        if (errors.isNotEmpty()) {
            Timber.c("Problems with user validation: $errors")
            // If no state has been set yet, the safe call leaves it null and these errors are not
            // published.
            owner.mutableState.value = owner.mutableState.value?.copy(errorMessage = SingleLiveEvent(errors))
            return
        }
        // This replaces the whole state, dropping earlier flags and errors. The copies below build
        // on this fresh state.
        owner.mutableState.value = EditProfileViewState(isLoading = true)
        owner.updateProfileInteractor.setInput(UpdateProfileInteractor.Input(user))
        when (val result = withIoContext { owner.updateProfileInteractor() }) {
            is InteractorResult.Success -> {
                owner.mutableState.value = owner.mutableState.value?.copy(
                    profileUpdated = true,
                    updatedUser = result.data,
                    isLoading = false
                )
            }
            is InteractorResult.Error -> {
                // The error message is parsed with gson into form errors, and loading is cleared
                // on this branch too.
                owner.mutableState.value = owner.mutableState.value?.copy(
                    errorMessage = SingleLiveEvent(
                        FormErrorMapper.parseErrorJson(
                            result.exception.message,
                            owner.gson
                        )
                    ),
                    isLoading = false
                )
            }
        }
    }

}
