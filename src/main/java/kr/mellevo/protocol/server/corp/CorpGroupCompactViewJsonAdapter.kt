/*
 * Converts CorpGroupCompactView to and from a JSON object with two string fields. fromJson accepts
 * the keys in any order, holding each in a nullable local until the object ends, then requires
 * both; toJson writes both keys in a fixed order.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CorpGroupCompactViewJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CorpGroupCompactView>() {
  /**
   * selectName returns an index into this list, so the order must match the when branches below: 0
   * is corpGroupId and 1 is corpGroupName.
   */
  private val options: JsonReader.Options = JsonReader.Options
      .of("corpGroupId",
          "corpGroupName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "corpGroupId")

  override fun toString(): String = "GeneratedJsonAdapter(CorpGroupCompactView)"

  override fun fromJson(reader: JsonReader): CorpGroupCompactView {
    var corpGroupId: String? = null
    var corpGroupName: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails at once instead of counting as absent, and a repeated key
          // overwrites the earlier value.
          corpGroupId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("corpGroupId", "corpGroupId", reader)
        }

        1 -> {
          corpGroupName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("corpGroupName", "corpGroupName", reader)
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A key that never appeared throws here; for example {"corpGroupId":"a"} fails on
    // corpGroupName.
    val _result = CorpGroupCompactView(
        corpGroupId = corpGroupId ?: throw Util.missingProperty("corpGroupId", "corpGroupId", reader),
        corpGroupName = corpGroupName ?: throw Util.missingProperty("corpGroupName", "corpGroupName",
            reader)
    )

    return _result
  }

  override fun toJson(writer: JsonWriter, value_: CorpGroupCompactView?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("corpGroupId")
    stringAdapter.toJson(writer, value_.corpGroupId)
    writer.name("corpGroupName")
    stringAdapter.toJson(writer, value_.corpGroupName)
    writer.endObject()
  }
}
