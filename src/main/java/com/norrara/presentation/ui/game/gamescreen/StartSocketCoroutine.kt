package com.norrara.presentation.ui.game.gamescreen

import com.norrara.models.Role

internal class StartSocketCoroutine(
    @JvmField val viewModel: GameViewModel,
    private val role: Role
) {
    fun run() {
        // Messages are subscribed before the socket opens, so its first frame is not missed;
        // connection errors are reported through ErrorMessageAction.
        GameViewModel.subscribe(viewModel)
        GameViewModel.getRepository(viewModel).subscribe(role,  ErrorMessageAction(this) as (String) -> Unit)
    }
}
