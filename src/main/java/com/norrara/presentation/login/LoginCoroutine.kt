/*
 * Runs one login attempt against a LoginViewModel's state and interactor. It first publishes a
 * loading state, then validates the credentials and stops with an error event if validation
 * returns a message. Otherwise it sets the interactor input, runs the interactor on the IO
 * context, and replaces the state with either the returned data or an error event, clearing the
 * loading flag in every outcome.
 */
package com.norrara.presentation.login

import com.norrara.domain.coroutines.withIoContext
import com.norrara.interactors.LoginInteractor
import com.norrara.interactors.result.InteractorResult

class LoginCoroutine(
    private val viewModel: LoginViewModel,
    private val email: String,
    private val password: String,
) {

    suspend operator fun invoke() {
        LoginViewModel.getMutableStateFrom(viewModel).value = LoginViewState(null, null, true)
        LoginViewModel.validateInputFrom(viewModel, email, password)?.let { errorMessage ->
            LoginViewModel.getMutableStateFrom(viewModel).value = LoginViewModel.getMutableStateFrom(viewModel).value?.copy(
                null,
                com.norrara.presentation.audio.SingleLiveEvent(errorMessage),
                false,
            )
            return
        }

        // The input must be set before the next step, because the interactor is invoked without
        // arguments.
        LoginViewModel.getLoginInteractorFrom(viewModel).input = LoginInteractor.Input(email, password)

        when (val result = withIoContext { LoginViewModel.getLoginInteractorFrom(viewModel)() }) {
            is InteractorResult.Success -> {
                LoginViewModel.getMutableStateFrom(viewModel).value = LoginViewModel.getMutableStateFrom(viewModel).value?.copy(
                    result.data,
                    null,
                    false,
                )
            }

            is InteractorResult.Error -> {
                LoginViewModel.getMutableStateFrom(viewModel).value = LoginViewModel.getMutableStateFrom(viewModel).value?.copy(
                    null,
                    com.norrara.presentation.audio.SingleLiveEvent(result.exception.message ?: "Unknown error"),
                    false,
                )
            }
        }
    }

}
