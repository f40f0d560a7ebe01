/*
 * Moshi adapter that reads and writes AddDeviceTokenParams as a JSON object with the keys type and
 * token. fromJson stores each known key in a nullable local and builds the object only after the
 * whole object has been read, so key order in the input does not matter. Both fields are required:
 * an explicit null or a missing key throws. Device.Type values go through whatever adapter Moshi
 * supplies for that enum.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddDeviceTokenParamsJsonAdapter(moshi: Moshi) : JsonAdapter<AddDeviceTokenParams>() {
  /**
   * Index 0 maps to type and index 1 to token, and the when branches below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "token")

  private val typeAdapter: JsonAdapter<Device.Type> = moshi.adapter(Device.Type::class.java,
      emptySet(), "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  override fun toString(): String = "GeneratedJsonAdapter(AddDeviceTokenParams)"

  override fun fromJson(reader: JsonReader): AddDeviceTokenParams {
    var type: Device.Type? = null
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null such as {"type":null} fails here with unexpectedNull, before the rest of the
        // object has been read.
        0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared, such as type in {"token":"x"}, leaves its local null and throws
    // missingProperty; a repeated key keeps its last value.
    return AddDeviceTokenParams(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AddDeviceTokenParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
