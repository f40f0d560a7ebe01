/*
 * Converts PushDevice to and from a JSON object with the names os and pushToken, handing each
 * value to an adapter taken from the given Moshi instance. Both are required: fromJson collects
 * them while skipping unknown names, then builds the device once the object is closed, and toJson
 * writes them back in the same order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.Os

class PushDeviceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PushDevice>() {
  private val options: JsonReader.Options = JsonReader.Options.of("os", "pushToken")

  private val osAdapter: JsonAdapter<Os> = moshi.adapter(Os::class.java, setOf(), "os")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "pushToken")

  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("PushDevice").append(')')
  }

  override fun fromJson(reader: JsonReader): PushDevice {
    reader.beginObject()
    var os: Os? = null
    var pushToken: String? = null
    while (reader.hasNext()) {
      // selectName gives 0 for os and 1 for pushToken from the options list, or -1 for any other
      // name.
      when (reader.selectName(options)) {
        0 -> os = osAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os", reader)
        1 -> pushToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pushToken",
            "pushToken", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing names are detected only here, after endObject, so an absent field fails with
    // missingProperty while an explicit null failed earlier.
    return PushDevice(
        os = os ?: throw Util.missingProperty("os", "os", reader),
        pushToken = pushToken ?: throw Util.missingProperty("pushToken", "pushToken", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PushDevice?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("os")
    osAdapter.toJson(writer, value_.os)
    writer.name("pushToken")
    stringAdapter.toJson(writer, value_.pushToken)
    writer.endObject()
  }
}
