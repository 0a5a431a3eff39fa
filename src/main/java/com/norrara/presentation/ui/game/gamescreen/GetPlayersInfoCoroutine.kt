package com.norrara.presentation.ui.game.gamescreen

import com.norrara.domain.coroutines.withIoContext
import com.norrara.interactors.GetUserProfileInteractor
import com.norrara.interactors.result.InteractorResult
import com.norrara.models.User

internal class GetPlayersInfoCoroutine(
    private val viewModel: GameViewModel,
    private val list: List<Int>?
) {

    suspend fun run() {
        // A new list, set once complete: an earlier fetch is not kept and the roasters shown don't
        // go blank meanwhile; a null id list leaves it empty.
        val users = mutableListOf<User>()
        list?.forEach { id ->
            GameViewModel.getProfileInteractor(viewModel).input = GetUserProfileInteractor.Input(id)
            // Profiles are fetched one after another, and failed results are skipped, so the list
            // can be shorter than the ids.
            when (val result = withIoContext { GameViewModel.getProfileInteractor(viewModel)() }) {
                is InteractorResult.Success -> users.add(result.data)
                is InteractorResult.Error -> Unit
            }
        }
        viewModel.users.value = users
    }
}
