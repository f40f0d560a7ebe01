/*
 * Converts GetRequestAppReviewResult to and from a JSON object whose only field, isPopup, is a
 * required boolean. fromJson reads it through the boolean adapter, skips unknown names, and fails
 * if the field is absent or null. toJson writes the field back under the same name.
 */
package kr.mellevo.protocol.server.misc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class GetRequestAppReviewResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetRequestAppReviewResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isPopup")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isPopup")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("GetRequestAppReviewResult").append(')') }

  override fun fromJson(reader: JsonReader): GetRequestAppReviewResult {
    var isPopup: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null is rejected here. An absent key leaves isPopup null, and construction
        // below then fails with missingProperty.
        0 -> isPopup = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPopup", "isPopup", reader)
        -1 -> {
          // unknown name, skip it
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetRequestAppReviewResult(
        isPopup = isPopup ?: throw Util.missingProperty("isPopup", "isPopup", reader)
    )
  }

  /**
   * A null value throws here, so callers that need null support wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: GetRequestAppReviewResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isPopup")
    booleanAdapter.toJson(writer, value_.isPopup)
    writer.endObject()
  }
}
