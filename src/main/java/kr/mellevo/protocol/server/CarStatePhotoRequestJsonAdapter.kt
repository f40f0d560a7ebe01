/*
 * Converts CarStatePhotoRequest to and from a JSON object with the keys fileKey, section and memo.
 * It uses a String adapter for both text fields and a CarStateSection adapter, both taken from the
 * given Moshi. Reading collects each field into a nullable local and builds the object only when
 * all three were present. Writing always emits the three keys in the same order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarStatePhotoRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CarStatePhotoRequest>() {
  /**
   * selectName returns 0, 1 or 2 for fileKey, section and memo, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fileKey", "section", "memo")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "fileKey")
  private val carStateSectionAdapter: JsonAdapter<CarStateSection> = moshi.adapter(CarStateSection::class.java,
      emptySet(), "section")

  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("CarStatePhotoRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): CarStatePhotoRequest {
    var fileKey: String? = null
    var section: CarStateSection? = null
    var memo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          fileKey = stringAdapter.fromJson(reader)
          // An explicit JSON null fails at once, while a key that never appears fails only after
          // the object has ended.
          if (fileKey == null) {
            throw Util.unexpectedNull("fileKey", "fileKey", reader)
          }
        }
        1 -> {
          section = carStateSectionAdapter.fromJson(reader)
          if (section == null) {
            throw Util.unexpectedNull("section", "section", reader)
          }
        }
        2 -> {
          memo = stringAdapter.fromJson(reader)
          if (memo == null) {
            throw Util.unexpectedNull("memo", "memo", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CarStatePhotoRequest(
        fileKey = fileKey ?: throw Util.missingProperty("fileKey", "fileKey", reader),
        section = section ?: throw Util.missingProperty("section", "section", reader),
        memo = memo ?: throw Util.missingProperty("memo", "memo", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CarStatePhotoRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fileKey")
    stringAdapter.toJson(writer, value_.fileKey)
    writer.name("section")
    carStateSectionAdapter.toJson(writer, value_.section)
    writer.name("memo")
    stringAdapter.toJson(writer, value_.memo)
    writer.endObject()
  }
}
