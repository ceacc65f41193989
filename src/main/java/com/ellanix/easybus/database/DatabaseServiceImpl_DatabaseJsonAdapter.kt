/*
 * Converts between JSON and the Database holder: an object with a lines array and a stops array.
 * Each list goes through a Moshi adapter for its element type, and both adapters are obtained once
 * in the constructor. Reading accepts keys in any order and ignores unknown keys. It throws when
 * either list is missing or is null.
 */
package com.ellanix.easybus.database

import com.ellanix.easybus.database.DatabaseServiceImpl.Database
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class DatabaseServiceImpl_DatabaseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Database>() {
  /**
   * The index of each name here drives the when in fromJson: 0 is lines and 1 is stops.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lines", "stops")

  private val linesAdapter: JsonAdapter<List<Line>> =
      moshi.adapter(newParameterizedType(List::class.java, Line::class.java), emptySet(), "lines")

  private val stopsAdapter: JsonAdapter<List<Stop>> =
      moshi.adapter(newParameterizedType(List::class.java, Stop::class.java), emptySet(), "stops")

  public override fun fromJson(reader: JsonReader): Database {
    var lines: List<Line>? = null
    var stops: List<Stop>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          lines = linesAdapter.fromJson(reader) ?: throw unexpectedNull("lines", "lines", reader)
        }
        1 -> {
          stops = stopsAdapter.fromJson(reader) ?: throw unexpectedNull("stops", "stops", reader)
        }
        -1 -> {
          // On -1 the name has not been consumed yet, so skipName and then skipValue drop an
          // unknown key together with its whole value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key simply overwrites the earlier value. Only absence is checked, and only after
    // the whole object has been read.
    return Database(
        lines = lines ?: throw missingProperty("lines", "lines", reader),
        stops = stops ?: throw missingProperty("stops", "stops", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Database?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    val value = value_
    writer.beginObject()
    writer.name("lines")
    linesAdapter.toJson(writer, value.lines)
    writer.name("stops")
    stopsAdapter.toJson(writer, value.stops)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(DatabaseServiceImpl.Database)"
}
