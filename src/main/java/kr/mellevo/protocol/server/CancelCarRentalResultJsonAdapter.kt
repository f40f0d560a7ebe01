/*
 * Converts CancelCarRentalResult to and from a JSON object whose only known key is "carRentalId".
 * fromJson ignores other keys and constructs the result once the closing brace is read. toJson
 * writes just that one key.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CancelCarRentalResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CancelCarRentalResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("carRentalId")

  private val stringAdapter: JsonAdapter<String>
      = moshi.adapter(String::class.java, emptySet(), "carRentalId")

  override fun toString(): String = "GeneratedJsonAdapter(CancelCarRentalResult)"

  override fun fromJson(reader: JsonReader): CancelCarRentalResult {
    var carRentalId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null here throws unexpectedNull at once, and a duplicated key overwrites the
          // earlier value.
          carRentalId = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("carRentalId", "carRentalId", reader)
        }
      }
    }
    reader.endObject()
    // If the key never appeared, carRentalId is still null and missingProperty is thrown.
    return CancelCarRentalResult(
        carRentalId = carRentalId ?: throw Util.missingProperty("carRentalId", "carRentalId",
            reader)
    )
  }

  /**
   * Null input throws, and a non-null value always produces one object with the single
   * "carRentalId" member.
   */
  override fun toJson(writer: JsonWriter, value_: CancelCarRentalResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carRentalId")
    stringAdapter.toJson(writer, value_.carRentalId)
    writer.endObject()
  }
}
