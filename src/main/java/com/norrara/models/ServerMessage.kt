/*
 * Each frame kind holds one data object. Initialize brings match settings, a video session and
 * participants, Update the new state, Round the round's player, Results the votes per player, and
 * Abort and Error a reason.
 */
package com.norrara.models

/**
 * Frames the game server sends; durations are in seconds.
 */
sealed class ServerMessage {
    data class Initialize(val data: Data) : ServerMessage() {
        /**
         * Reuses Update's Participants type, so both frames list players and spectators in the
         * same shape.
         */
        data class Data(
            val gameConfiguration: GameConfiguration,
            val videoConfiguration: VideoConfiguration,
            val participants: Update.Data.Participants,
            val gameState: GameStateEnum
        ) {
            data class GameConfiguration(
                val countDownDuration: Int,
                val roundDuration: Int,
                val roundCount: Int,
                val minimumSpectatorCount: Int,
                val endDelay: Int
            )

            data class VideoConfiguration(val sessionId: String, val token: String)
        }
    }

    data class Update(val data: Data) : ServerMessage() {
        /**
         * participants can be null in an Update although Initialize requires it, so readers must
         * allow for its absence.
         */
        data class Data(val participants: Participants?, val gameState: GameStateEnum) {
            data class Participants(val players: List<Int>, val spectators: List<Int>)
        }
    }

    data class Round(val data: Data) : ServerMessage() {
        data class Data(val roundNumber: Int, val player: Int)
    }

    data class Results(val data: Data) : ServerMessage() {
        data class Data(val votes: List<PlayerVotes>) {
            data class PlayerVotes(val player: Int, val votes: Int)
        }
    }

    data class Abort(val data: Data) : ServerMessage() {
        data class Data(val reason: String)
    }

    data class Error(val data: Data) : ServerMessage() {
        data class Data(val reason: String)
    }
}
