/*
 * Converts GetCsStateViewResult to and from a JSON object keyed by its two property names.
 * fromJson gathers each known key into a nullable local and skips other keys. It builds the result
 * only after the object closes, so a missing key or an explicit null throws. toJson writes both
 * keys in a fixed order and rejects a null value.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetCsStateViewResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetCsStateViewResult>() {
  /**
   * selectName returns a position in this list: 0 for isUsing, 1 for isAccidentOnGoing, and -1 for
   * any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isUsing", "isAccidentOnGoing")

  /**
   * One Boolean adapter serves both fields.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isUsing")

  override fun toString(): String = "GeneratedJsonAdapter(GetCsStateViewResult)"

  override fun fromJson(reader: JsonReader): GetCsStateViewResult {
    var isUsing: Boolean? = null
    var isAccidentOnGoing: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the local, so the last one wins.
      when (reader.selectName(options)) {
        0 -> isUsing = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isUsing",
            "isUsing", reader)
        1 -> isAccidentOnGoing = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "isAccidentOnGoing", "isAccidentOnGoing", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching here with a local still null means the key never appeared, which becomes a
    // missing-property error.
    return GetCsStateViewResult(
        isUsing = isUsing ?: throw Util.missingProperty("isUsing", "isUsing", reader),
        isAccidentOnGoing = isAccidentOnGoing ?: throw Util.missingProperty("isAccidentOnGoing",
            "isAccidentOnGoing", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetCsStateViewResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isUsing")
    booleanAdapter.toJson(writer, value_.isUsing)
    writer.name("isAccidentOnGoing")
    booleanAdapter.toJson(writer, value_.isAccidentOnGoing)
    writer.endObject()
  }
}
