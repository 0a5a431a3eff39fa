package com.norrara.presentation.signup

import com.norrara.coroutines.withIoContext
import com.norrara.interactors.RegisterUserInteractor
import com.norrara.interactors.result.InteractorResult
import com.norrara.presentation.audio.FormErrorMapper
import timber.log.Timber

/**
 * Register user coroutine
 */
class RegisterUserCoroutine(
    private val viewModel: CreateAccountViewModel,
    private val name: String, private val surname: String,
    private val email: String, private val password: String
) {

    suspend operator fun invoke() {
        // Validation runs before anything else, so invalid input never sets loading or reaches the
        // interactor.
        val errors = FormErrorMapper.validateSignUp(name, surname, email, password)
        if (errors.isNotEmpty()) {
            Timber.c("Problems with user validation: $errors")
            viewModel.errors.value = errors
            return
        }
        // The interactor reads its input when invoked, so the input must be set before the call
        // below. The password is not part of this input.
        viewModel.registerUserInteractor.input = RegisterUserInteractor.Input(name, surname, email)
        viewModel.loading.value = true
        val result = withIoContext {
            viewModel.registerUserInteractor.invoke()
        }
        when (result) {
            is InteractorResult.Success -> {
                Timber.c("User succesfully sign in")
                viewModel.loading.value = false
                viewModel.termsEvent.value = true
            }
            is InteractorResult.Error -> {
                Timber.c("User sign fail: ${result.exception.message}")
                viewModel.loading.value = false
                // The error message is parsed with gson into per-field form errors, so failures
                // land in the same errors value as local validation.
                viewModel.errors.value =
                    FormErrorMapper.parseErrorJson(result.exception.message, viewModel.gson)
            }
        }
    }

}
