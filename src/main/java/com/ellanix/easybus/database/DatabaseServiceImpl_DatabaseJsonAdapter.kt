package com.ellanix.easybus.database

import com.ellanix.easybus.database.DatabaseServiceImpl.Database
import ontime.JsonAdapter
import ontime.JsonReader
import ontime.Moshi
import ontime.Types.newParameterizedType
import ontime.Util.missingProperty
import ontime.Util.unexpectedNull

public class DatabaseServiceImpl_DatabaseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Database>() {
  /**
   * The index of each name here is the branch number in fromJson: 0 is "lines" and 1 is "stops".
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
      // Unknown keys (-1) are skipped, so extra fields in the JSON are ignored. A repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails at once. A missing key fails only after the whole object
          // is read.
          lines = linesAdapter.fromJson(reader) ?: throw unexpectedNull("lines", "lines", reader)
        }
        1 -> {
          stops = stopsAdapter.fromJson(reader) ?: throw unexpectedNull("stops", "stops", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Database(
        lines = lines ?: throw missingProperty("lines", "lines", reader),
        stops = stops ?: throw missingProperty("stops", "stops", reader)
    )
  }

  public override fun toString(): String = "GeneratedJsonAdapter(DatabaseServiceImpl.Database)"
}
