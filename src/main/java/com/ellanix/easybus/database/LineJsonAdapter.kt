/*
 * Reads and writes a Line as a JSON object with the keys code, name, forward and reverse. One
 * String adapter serves both code and name, and one list adapter serves both stop lists. fromJson
 * collects each field into a nullable local, accepts keys in any order and skips unknown ones. It
 * builds the Line only after the object ends. toJson writes the four keys in a fixed order and
 * refuses a null Line.
 */
package com.ellanix.easybus.database

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class LineJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Line>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "forward",
      "reverse")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val stringListAdapter: JsonAdapter<List<String>> =
      moshi.adapter(newParameterizedType(List::class.java, String::class.java), emptySet(),
      "forwardStops")

  public override fun fromJson(reader: JsonReader): Line {
    var code: String? = null
    var name: String? = null
    var forwardStops: List<String>? = null
    var reverseStops: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for code throws instead of being stored, because code is non-null in Line.
          code = stringAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        }
        2 -> {
          // Errors give both the Kotlin property and the JSON key, for example forwardStops and
          // forward, because the two differ.
          forwardStops = stringListAdapter.fromJson(reader) ?: throw unexpectedNull("forwardStops",
              "forward", reader)
        }
        3 -> {
          reverseStops = stringListAdapter.fromJson(reader) ?: throw unexpectedNull("reverseStops",
              "reverse", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in declaration order. If both name and reverse are absent, the
    // error names name.
    return Line(
        code = code ?: throw missingProperty("code", "code", reader),
        name = name ?: throw missingProperty("name", "name", reader),
        forwardStops = forwardStops ?: throw missingProperty("forwardStops", "forward", reader),
        reverseStops = reverseStops ?: throw missingProperty("reverseStops", "reverse", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Line?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    val value = value_
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("forward")
    stringListAdapter.toJson(writer, value.forwardStops)
    writer.name("reverse")
    stringListAdapter.toJson(writer, value.reverseStops)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(Line)"
}
