package com.ellanix.easybus.database

import ontime.JsonClass

class DatabaseServiceImpl {
    /**
     * The parsed JSON root. Both lists are required and must not be null.
     */
    @JsonClass(generateAdapter = true)
    data class Database(
        val lines: List<Line>,
        val stops: List<Stop>
    )
}
