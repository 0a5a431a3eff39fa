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
        viewModel.participants.value = mutableListOf()
        list?.forEach { id ->
            viewModel.profileInteractor.input = GetUserProfileInteractor.Input(id)
            // Profiles are fetched one after another, and failed results are skipped, so the list
            // can be shorter than the ids.
            when (val result = withIoContext { viewModel.profileInteractor() }) {
                is InteractorResult.Success -> {
                    // Setting the value again after each add lets observers see every profile as
                    // it arrives.
                    viewModel.participants.value = viewModel.participants.value?.apply { add(result.data) }
                }
            }
        }
    }
}
