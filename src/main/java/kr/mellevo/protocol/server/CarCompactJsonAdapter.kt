/*
 * Converts CarCompact to and from JSON objects for Moshi. fromJson matches keys by their position
 * in options and skips unknown keys. It requires each of the three fields to be present and
 * non-null before it builds the object. toJson writes the three fields in a fixed order through
 * one shared String adapter and rejects a null value.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CarCompactJsonAdapter(moshi: Moshi) : JsonAdapter<CarCompact>() {
  /**
   * The indices 0, 1 and 2 that selectName returns follow this key order, so the when branches in
   * fromJson depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "carNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("CarCompact").append(')')
  }

  public override fun fromJson(reader: JsonReader): CarCompact {
    var id: String? = null
    var name: String? = null
    var carNumber: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A key such as "color" gives -1 and is skipped, and a repeated key overwrites the earlier
      // value.
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
              throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
              throw Util.unexpectedNull("name", "name", reader)
          }
        }
        2 -> {
          carNumber = stringAdapter.fromJson(reader)
          if (carNumber == null) {
              throw Util.unexpectedNull("carNumber", "carNumber", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // The checks inside the loop catch explicit JSON nulls, while these catch keys that never
    // appeared, so {"id":"1","name":"A"} fails on carNumber.
    if (id == null) {
        throw Util.missingProperty("id", "id", reader)
    }
    if (name == null) {
        throw Util.missingProperty("name", "name", reader)
    }
    if (carNumber == null) {
        throw Util.missingProperty("carNumber", "carNumber", reader)
    }

    return CarCompact(id, name, carNumber)
  }

  public override fun toJson(writer: JsonWriter, value_: CarCompact?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)

    writer.name("name")
    stringAdapter.toJson(writer, value_.name)

    writer.name("carNumber")
    stringAdapter.toJson(writer, value_.carNumber)

    writer.endObject()
  }
}
