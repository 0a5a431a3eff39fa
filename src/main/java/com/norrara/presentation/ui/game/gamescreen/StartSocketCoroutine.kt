package com.norrara.presentation.ui.game.gamescreen

import com.norrara.models.Role

internal class StartSocketCoroutine(
    private val viewModel: GameViewModel,
    private val role: Role
) {
    fun run() {
        // Connection errors are reported through ErrorMessageAction before subscribe is called.
        viewModel.repository.connect(role,  ErrorMessageAction(this))
        viewModel.subscribe()
    }
}
