package com.norrara.presentation.ui.game.gamescreen

import com.norrara.domain.coroutines.withIoContext
import com.norrara.interactors.GetUserProfileInteractor
import com.norrara.interactors.result.InteractorResult

internal class GetPlayersInfoCoroutine(
    private val viewModel: GameViewModel,
    private val list: List<Int>?
) {

    suspend fun run() {
        // Cleared first so an earlier fetch is not kept; a null id list leaves it empty.
        viewModel.users.value = mutableListOf()
        list?.forEach { id ->
            GameViewModel.getProfileInteractor(viewModel).input = GetUserProfileInteractor.Input(id)
            // Profiles are fetched one after another, and failed results are skipped, so the list
            // can be shorter than the ids.
            when (val result = withIoContext { GameViewModel.getProfileInteractor(viewModel)() }) {
                is InteractorResult.Success -> {
                    // Setting the value again after each add lets observers see every profile as
                    // it arrives.
                    viewModel.users.value = viewModel.users.value?.apply { add(result.data) }
                }
                is InteractorResult.Error -> Unit
            }
        }
    }
}
