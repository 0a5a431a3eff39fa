package com.norrara.presentation.ui.game.gamescreen

import com.norrara.models.Role

internal class StartSocketCoroutine(
    @JvmField val viewModel: GameViewModel,
    private val role: Role
) {
    fun run() {
        // Connection errors are reported through ErrorMessageAction before subscribe is called.
        GameViewModel.getRepository(viewModel).subscribe(role,  ErrorMessageAction(this) as (String) -> Unit)
        GameViewModel.subscribe(viewModel)
    }
}
