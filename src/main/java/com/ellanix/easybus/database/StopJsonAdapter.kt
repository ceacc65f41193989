/*
 * Reads and writes a Stop as a JSON object keyed code, name, lines, zone, lat and lon. fromJson
 * fills nullable locals as keys arrive in any order and skips unknown keys. It then builds the
 * Stop and throws if a required key was absent. Zone is the only field that may be null, either as
 * a JSON value or as a missing key. toJson writes the six keys in a fixed order.
 */
package com.ellanix.easybus.database

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class StopJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Stop>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "lines", "zone",
      "lat", "lon")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val linesAdapter: JsonAdapter<List<String>> =
      moshi.adapter(newParameterizedType(List::class.java, String::class.java), emptySet(),
      "lines")

  /**
   * This has the same String type as stringAdapter, but its result is used without a null check,
   * so a JSON null for zone reads as null.
   */
  private val zoneAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "zone")

  /**
   * Shared by latitude and longitude.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "latitude")

  public override fun fromJson(reader: JsonReader): Stop {
    var code: String? = null
    var name: String? = null
    var lines: List<String>? = null
    var zone: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = stringAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        }
        2 -> {
          lines = linesAdapter.fromJson(reader) ?: throw unexpectedNull("lines", "lines", reader)
        }
        3 -> {
          // Unlike the other fields, a JSON null here is kept instead of throwing.
          zone = zoneAdapter.fromJson(reader)
        }
        4 -> {
          // A JSON null latitude throws here, so a Stop never lacks a coordinate. A value such as
          // 0.0 is accepted as it is.
          latitude = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("latitude", "lat",
              reader)
        }
        5 -> {
          longitude = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("longitude", "lon",
              reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // zone needs no missingProperty check because Stop accepts null. An object with only code,
    // name, lines, lat and lon still yields a Stop.
    return Stop(
        code = code ?: throw missingProperty("code", "code", reader),
        name = name ?: throw missingProperty("name", "name", reader),
        lines = lines ?: throw missingProperty("lines", "lines", reader),
        zone = zone,
        latitude = latitude ?: throw missingProperty("latitude", "lat", reader),
        longitude = longitude ?: throw missingProperty("longitude", "lon", reader)
    )
  }

  /**
   * A null Stop throws here. Callers who need to write nulls wrap the adapter with nullSafe, as
   * the message says.
   */
  public override fun toJson(writer: JsonWriter, value_: Stop?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    val value = value_
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("lines")
    linesAdapter.toJson(writer, value.lines)
    writer.name("zone")
    zoneAdapter.toJson(writer, value.zone)
    writer.name("lat")
    doubleAdapter.toJson(writer, value.latitude)
    writer.name("lon")
    doubleAdapter.toJson(writer, value.longitude)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(Stop)"
}
