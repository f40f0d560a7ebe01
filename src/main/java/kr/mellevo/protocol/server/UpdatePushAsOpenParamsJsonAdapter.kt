/*
 * Converts UpdatePushAsOpenParams to and from JSON. The two string fields go through a shared
 * string adapter, and os goes through its own adapter obtained from Moshi. fromJson accepts keys
 * in any order and skips unknown ones. For each field it rejects both a JSON null and a missing
 * key before building the object. toJson writes pushId, hashKey and os in that fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.Os

class UpdatePushAsOpenParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdatePushAsOpenParams>() {

  /**
   * Each position here is a branch number in fromJson: 0 pushId, 1 hashKey, 2 os.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pushId",
      "hashKey",
      "os")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pushId")

  /**
   * How os is spelled in JSON is decided by whatever adapter Moshi returns for that type.
   */
  private val osAdapter: JsonAdapter<Os> = moshi.adapter(Os::class.java, emptySet(), "os")

  override fun toString(): String = "GeneratedJsonAdapter(UpdatePushAsOpenParams)"

  override fun fromJson(reader: JsonReader): UpdatePushAsOpenParams {
    var pushId: String? = null
    var hashKey: String? = null
    var os: Os? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> pushId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pushId",
            "pushId", reader)
        1 -> hashKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hashKey",
            "hashKey", reader)
        2 -> os = osAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in parameter order, so input lacking both hashKey and os reports
    // hashKey.
    return UpdatePushAsOpenParams(
        pushId = pushId ?: throw Util.missingProperty("pushId", "pushId", reader),
        hashKey = hashKey ?: throw Util.missingProperty("hashKey", "hashKey", reader),
        os = os ?: throw Util.missingProperty("os", "os", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdatePushAsOpenParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pushId")
    stringAdapter.toJson(writer, value_.pushId)
    writer.name("hashKey")
    stringAdapter.toJson(writer, value_.hashKey)
    writer.name("os")
    osAdapter.toJson(writer, value_.os)
    writer.endObject()
  }
}
