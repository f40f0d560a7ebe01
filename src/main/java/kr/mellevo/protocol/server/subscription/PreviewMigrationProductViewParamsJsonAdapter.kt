/*
 * Converts PreviewMigrationProductViewParams to and from a JSON object with a single "productId"
 * string and skips unknown keys. Because productId has no default, reading needs no mask or
 * reflection. It either builds the object directly or throws when the key is absent or null.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class PreviewMigrationProductViewParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<PreviewMigrationProductViewParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("productId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      setOf(), "productId")

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("PreviewMigrationProductViewParams")
      append(')')
  }

  override fun fromJson(reader: JsonReader): PreviewMigrationProductViewParams {
    reader.beginObject()
    var productId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit null fails here and is reported apart from a missing key. If the key
            // repeats, the last value wins.
            productId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("productId",
                "productId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This runs only after the whole object has been consumed, so a missing productId is reported
    // after every key has been read. For example, {"other":1} throws missingProperty.
    return PreviewMigrationProductViewParams(
        productId = productId ?: throw missingProperty("productId", "productId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PreviewMigrationProductViewParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productId")
    stringAdapter.toJson(writer, value_.productId)
    writer.endObject()
  }
}
