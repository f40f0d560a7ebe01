/*
 * Reads and writes GetCarDetailParams as a JSON object with one required string key, carId.
 * fromJson scans the whole object, keeps the last carId value seen and skips every other key. It
 * throws through Moshi's Util helpers when carId is JSON null or absent.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetCarDetailParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetCarDetailParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("carId")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "carId")

  override fun toString(): String = "GeneratedJsonAdapter(GetCarDetailParams)"

  override fun fromJson(reader: JsonReader): GetCarDetailParams {
    var carId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails at once, naming the key and the reader path, instead of
          // being treated as missing.
          carId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carId", "carId", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // carId is still null here only if the key never appeared, which is reported as a missing
    // property.
    return GetCarDetailParams(
        carId = carId ?: throw Util.missingProperty("carId", "carId", reader))
  }

  override fun toJson(writer: JsonWriter, value_: GetCarDetailParams?) {
    // Null values are rejected; callers wrap this adapter with nullSafe() to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carId")
    stringAdapter.toJson(writer, value_.carId)
    writer.endObject()
  }
}
