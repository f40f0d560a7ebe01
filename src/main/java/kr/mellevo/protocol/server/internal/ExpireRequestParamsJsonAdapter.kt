/*
 * Reads and writes ExpireRequestParams as a JSON object with the keys memberId and recurrentId.
 * fromJson makes one pass over the object and matches each name by its index in options. It builds
 * the object only after endObject, so both fields must be present and non-null. toJson writes the
 * two fields in the same order.
 */
package kr.mellevo.protocol.server.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExpireRequestParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExpireRequestParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("memberId",
      "recurrentId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "memberId")

  override fun fromJson(reader: JsonReader): ExpireRequestParams {
    var memberId: String? = null
    var recurrentId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for memberId and 1 for recurrentId, following the order given to
      // Options.of. Any other key gives -1.
      when (reader.selectName(options)) {
        0 -> memberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberId",
            "memberId", reader)
        1 -> recurrentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recurrentId",
            "recurrentId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, its last value wins. A missing key throws here through
    // Util.missingProperty, while an explicit JSON null has already thrown through unexpectedNull
    // above.
    return ExpireRequestParams(
        memberId = memberId ?: throw Util.missingProperty("memberId", "memberId", reader),
        recurrentId = recurrentId ?: throw Util.missingProperty("recurrentId", "recurrentId",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ExpireRequestParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("memberId")
    stringAdapter.toJson(writer, value_.memberId)
    writer.name("recurrentId")
    stringAdapter.toJson(writer, value_.recurrentId)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ExpireRequestParams").append(')')
    }
}
