/*
 * Holds the top-level JSON shape, which is a list of lines and a list of stops.
 */
package com.ellanix.easybus.database

import com.squareup.moshi.JsonClass

class DatabaseServiceImpl {
    @JsonClass(generateAdapter = true)
    data class Database(
        @JvmField val lines: List<Line>,
        @JvmField val stops: List<Stop>
    )
}
