/*
 * The match phases that Initialize and Update frames report.
 */
package com.norrara.models

enum class GameStateEnum {
    WAITING_NO_VIDEO,
    WAITING_VIDEO,
    COUNTDOWN,
    ROAST,
    COUNTING_VOTES,
    REVEL_RESULTS
}
