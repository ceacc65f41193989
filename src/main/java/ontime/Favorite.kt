package ontime

import java.io.Serializable

/**
 * A favorite stop: its code, the stop's own name, its place in the user's order and the name the
 * user gave it, if any.
 */
data class Favorite(
    val code: String,
    val name: String,
    val order: Int,
    val customName: String?
) : Serializable
