/*
 * Converts DeleteCorpGroupParams to and from a JSON object holding one corpGroupId string. Reading
 * matches each key against the prebuilt options, hands the value to the string adapter and skips
 * any other key. The params object is built only after the object closes, so key order and extra
 * keys do not matter.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteCorpGroupParamsJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteCorpGroupParams>() {
  private val options = JsonReader.Options.of("corpGroupId")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "corpGroupId")

  override fun fromJson(reader: JsonReader): DeleteCorpGroupParams {
    var corpGroupId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns 0 for corpGroupId and -1 for any other key. An explicit JSON null throws here,
      // before the missing-key check runs.
      when (reader.selectName(options)) {
        0 -> corpGroupId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("corpGroupId", "corpGroupId", reader)
        -1 -> { // Unknown name, skip it.
          // Both the name and the value must be consumed, or the next hasNext and selectName calls
          // would read from the wrong position.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves corpGroupId null and fails here.
    return DeleteCorpGroupParams(
        corpGroupId = corpGroupId ?: throw Util.missingProperty("corpGroupId", "corpGroupId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeleteCorpGroupParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("corpGroupId")
    stringAdapter.toJson(writer, value_.corpGroupId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DeleteCorpGroupParams)"
}
