/*
 * Converts MellevoMemo to and from a JSON object with Moshi. fromJson fills three nullable locals
 * from matching names, skips unknown names, and builds the memo only if all three were set. toJson
 * writes the three fields in a fixed order through one shared String adapter.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class MellevoMemoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MellevoMemo>() {
  /**
   * The position of each name here is the branch number matched in fromJson, so reordering this
   * list would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("infoType", "infoKey", "memo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "infoType")

  override fun toString(): String = "GeneratedJsonAdapter(MellevoMemo)"

  override fun fromJson(reader: JsonReader): MellevoMemo {
    var infoType: String? = null
    var infoKey: String? = null
    var memo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated name overwrites the earlier value, and an explicit JSON null throws at once
      // rather than counting as absent.
      when (reader.selectName(options)) {
        0 -> infoType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("infoType",
            "infoType", reader)
        1 -> infoKey = stringAdapter.fromJson(reader) ?: throw unexpectedNull("infoKey",
            "infoKey", reader)
        2 -> memo = stringAdapter.fromJson(reader) ?: throw unexpectedNull("memo", "memo", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are reported only here, after the whole object has been read.
    return MellevoMemo(
        infoType = infoType ?: throw missingProperty("infoType", "infoType", reader),
        infoKey = infoKey ?: throw missingProperty("infoKey", "infoKey", reader),
        memo = memo ?: throw missingProperty("memo", "memo", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MellevoMemo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("infoType")
    stringAdapter.toJson(writer, value_.infoType)
    writer.name("infoKey")
    stringAdapter.toJson(writer, value_.infoKey)
    writer.name("memo")
    stringAdapter.toJson(writer, value_.memo)
    writer.endObject()
  }
}
