/*
 * Each subclass fixes its action from GameAction, so the action travels beside the data. Pass has
 * no data and is not a data class, so it compares by identity.
 */
package com.norrara.models

/**
 * Frames the app sends to the game server, told apart by action.
 */
sealed class ClientMessage(val action: String) {
    data class Vote(val data: Data) : ClientMessage(GameAction.VOTE.value) {
        data class Data(val userId: Int)
    }

    class Pass : ClientMessage(GameAction.PASS.value)

    data class Report(val data: Data) : ClientMessage(GameAction.REPORT.value) {
        data class Data(val reason: String, val comment: String?, val userId: Int)
    }

    data class Block(val data: Data) : ClientMessage(GameAction.BLOCK.value) {
        data class Data(val userId: Int)
    }
}
