/*
 * Describes one stop: code, name, a list of line strings, an optional zone, and a position stored
 * as the doubles lat and lon. It is Serializable for Java serialization.
 */
package com.ellanix.easybus.database

import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Stop(
    @Json(name = "code") @JvmField val code: String,
    @Json(name = "name") @JvmField val name: String,
    @Json(name = "lines") val lines: List<String>,
    @Json(name = "zone") val zone: String?,
    @Json(name = "lat") val latitude: Double,
    @Json(name = "lon") val longitude: Double
) : Serializable
