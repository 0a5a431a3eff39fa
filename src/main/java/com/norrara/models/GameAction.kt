/*
 * The last four are the actions ClientMessage sends. The first six share names with
 * ServerMessage's subclasses.
 */
package com.norrara.models

/**
 * The "action" of a socket frame; the order decides which one a frame is read as.
 */
enum class GameAction(val value: String) {
    INITIALIZE("initialize"),
    UPDATE("update"),
    ROUND("round"),
    RESULTS("results"),
    ABORT("abort"),
    ERROR("error"),
    VOTE("vote"),
    PASS("pass"),
    REPORT("report"),
    BLOCK("block")
}
