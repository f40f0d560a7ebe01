/*
 * Reads and writes ExtractHipassUsesParams with Moshi. The options list is empty, so selectName
 * returns -1 for every key, and fromJson discards all keys.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ExtractHipassUsesParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExtractHipassUsesParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of()

  public override fun fromJson(reader: JsonReader): ExtractHipassUsesParams {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any well-formed object, including one with extra fields, yields a new empty instance.
    return ExtractHipassUsesParams()
  }

  public override fun toJson(writer: JsonWriter, value: ExtractHipassUsesParams?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // With no properties to write, the output is always {}.
    writer.beginObject()
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ExtractHipassUsesParams)"
}
