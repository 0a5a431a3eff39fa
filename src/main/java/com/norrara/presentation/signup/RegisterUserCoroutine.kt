/*
 * Signs up a user for a CreateAccountViewModel in two stages. First the form is checked locally,
 * and any errors are published with nothing sent. Otherwise the interactor runs off the main
 * thread with the loading flag raised. It ends in either a registered event or form errors parsed
 * from the failure message. Errors from both stages go to the same LiveData, so one observer shows
 * both kinds.
 */
package com.norrara.presentation.signup

import com.norrara.domain.coroutines.withIoContext
import com.norrara.interactors.RegisterUserInteractor
import com.norrara.interactors.result.InteractorResult
import com.norrara.presentation.audio.FormErrorMapper
import timber.log.Timber

/**
 * Register user coroutine
 */
class RegisterUserCoroutine(
    private val viewModel: CreateAccountViewModel,
    private val username: String, private val email: String,
    private val password: String, private val passwordConfirmation: String
) {

    suspend operator fun invoke() {
        // An empty error collection means the form passed, and only then does the request go out.
        val errors = FormErrorMapper.INSTANCE.validateSignUp(username, email, password, passwordConfirmation)
        if (errors.isNotEmpty()) {
            Timber.i("Problems with user validation: $errors")
            CreateAccountViewModel.accessErrors(viewModel).value = errors
            return
        }
        // The interactor reads its input when invoked, so the input must be set before the call
        // below. The confirmation is not part of this input.
        CreateAccountViewModel.accessRegisterUserInteractor(viewModel).input = RegisterUserInteractor.Input(username, email, password)
        // Loading is raised only after validation passes, so a rejected form never shows the
        // loader.
        CreateAccountViewModel.accessLoading(viewModel).value = true
        val result = withIoContext {
            CreateAccountViewModel.accessRegisterUserInteractor(viewModel).invoke()
        }
        when (result) {
            is InteractorResult.Success -> {
                Timber.i("User succesfully sign in")
                CreateAccountViewModel.accessLoading(viewModel).value = false
                // The loading flag is lowered in both branches before the outcome is published.
                CreateAccountViewModel.accessRegisteredEvent(viewModel).value = true
            }
            is InteractorResult.Error -> {
                Timber.i("User sign fail: ${result.exception.message}")
                CreateAccountViewModel.accessLoading(viewModel).value = false
                // The exception message is parsed with the view model's Gson into the same error
                // shape that local validation produces.
                CreateAccountViewModel.accessErrors(viewModel).value =
                    FormErrorMapper.INSTANCE.parseErrorJson(result.exception.message, CreateAccountViewModel.accessGson(viewModel))
            }
        }
    }

}
