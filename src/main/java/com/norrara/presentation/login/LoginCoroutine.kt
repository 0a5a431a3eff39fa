package com.norrara.presentation.login

import com.norrara.coroutines.withIoContext
import com.norrara.interactors.LoginInteractor
import com.norrara.interactors.result.InteractorResult

class LoginCoroutine(
    private val viewModel: LoginViewModel,
    private val username: String,
    private val password: String,
) {

    suspend operator fun invoke() {
        // This replaces the whole state, so any earlier user or error is dropped before validation
        // starts.
        viewModel._state.value = LoginViewState(isLoading = true)
        // Invalid input stops here without calling the interactor.
        viewModel.validateCredentials(username, password)?.let { errorMessage ->
            viewModel._state.value = viewModel._state.value?.copy(
                errorMessage = com.norrara.presentation.audio.SingleLiveEvent(data = errorMessage),
                isLoading = false,
            )
            return
        }

        // The input must be set before invoking, because the interactor takes no arguments.
        viewModel.loginInteractor.setInput(LoginInteractor.Input(username, password))

        // Only the interactor runs in the IO context. State writes happen back in the caller's
        // context.
        when (val result = withIoContext { viewModel.loginInteractor() }) {
            is InteractorResult.Success -> {
                viewModel._state.value = viewModel._state.value?.copy(
                    user = result.data,
                    isLoading = false,
                )
            }

            is InteractorResult.Error -> {
                viewModel._state.value = viewModel._state.value?.copy(
                    errorMessage = com.norrara.presentation.audio.SingleLiveEvent(data = result.exception.message ?: "Unknown error"),
                    isLoading = false,
                )
            }
        }
    }

}
