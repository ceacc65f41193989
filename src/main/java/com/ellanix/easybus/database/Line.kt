/*
 * Describes one line by code and name, plus two string lists stored under the JSON keys forward
 * and reverse. It is Serializable so it can go through Java serialization.
 */
package com.ellanix.easybus.database

import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Line(
    @Json(name = "code") @JvmField val code: String,
    @Json(name = "name") val name: String,
    @Json(name = "forward") val forwardStops: List<String>,
    @Json(name = "reverse") val reverseStops: List<String>
) : Serializable
