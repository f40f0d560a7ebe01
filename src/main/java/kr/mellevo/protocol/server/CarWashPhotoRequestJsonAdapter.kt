/*
 * Converts CarWashPhotoRequest to and from a JSON object with two required fields, fileKey and
 * photoType, passing each value to an adapter taken from the given Moshi instance. Reading accepts
 * the fields in any order, skips names it does not know, and throws when either field is null or
 * absent. Writing always emits both fields.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CarWashPhotoRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CarWashPhotoRequest>() {
  /**
   * selectName returns index 0 or 1 in this order, so the branches in fromJson must stay in step
   * with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fileKey",
      "photoType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fileKey")

  private val carWashPhotoTypeAdapter: JsonAdapter<CarWashPhotoType> =
      moshi.adapter(CarWashPhotoType::class.java, emptySet(), "photoType")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter").append('(').append("CarWashPhotoRequest").append(')') }

  override fun fromJson(reader: JsonReader): CarWashPhotoRequest {
    var fileKey: String? = null
    var photoType: CarWashPhotoType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Names outside options yield -1, and a repeated field name simply overwrites the earlier
      // value.
      when (reader.selectName(options)) {
        0 -> {
          // fileKey
          fileKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileKey", "fileKey",
              reader)
        }
        1 -> {
          // photoType
          photoType = carWashPhotoTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photoType",
              "photoType", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"fileKey":"a"} leaves photoType null, so missingProperty throws only after
    // endObject has consumed the whole object.
    return CarWashPhotoRequest(
        fileKey = fileKey ?: throw Util.missingProperty("fileKey", "fileKey", reader),
        photoType = photoType ?: throw Util.missingProperty("photoType", "photoType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CarWashPhotoRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fileKey")
    stringAdapter.toJson(writer, value_.fileKey)
    writer.name("photoType")
    carWashPhotoTypeAdapter.toJson(writer, value_.photoType)
    writer.endObject()
  }
}
