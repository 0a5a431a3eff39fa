/*
 * Java serializes enum constants by name, so renaming one breaks stored values.
 */
package com.norrara.models

import java.io.Serializable

/**
 * How a user takes part in a match; value is what the game socket receives as ?role=.
 */
enum class Role(val value: String) : Serializable {
    PLAYER("player"),
    SPECTATOR("spectator")
}
