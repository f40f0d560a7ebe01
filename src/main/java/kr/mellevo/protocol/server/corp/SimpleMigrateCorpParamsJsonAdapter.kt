/*
 * Converts SimpleMigrateCorpParams to and from a JSON object with the keys oldCorpId and
 * newCorpMemberId. fromJson reads the keys in any order into nullable locals and builds the object
 * only after the whole JSON object has been read. toJson writes both keys in a fixed order. Both
 * directions use one shared String adapter.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SimpleMigrateCorpParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SimpleMigrateCorpParams>() {
  /**
   * Indexes 0 and 1 here are the branch numbers matched in fromJson, so reordering these names
   * changes which field each key fills.
   */
  private val options: Options = Options.of("oldCorpId", "newCorpMemberId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "oldCorpId")

  override fun toString(): String = "GeneratedJsonAdapter(SimpleMigrateCorpParams)"

  override fun fromJson(reader: JsonReader): SimpleMigrateCorpParams {
    var oldCorpId: String? = null
    var newCorpMemberId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for either key throws at once, and a repeated key overwrites the
        // earlier value.
        0 -> oldCorpId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("oldCorpId",
            "oldCorpId", reader)
        1 -> newCorpMemberId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("newCorpMemberId",
            "newCorpMemberId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so missingProperty is thrown here after the
    // whole object has been consumed.
    return SimpleMigrateCorpParams(
        oldCorpId = oldCorpId ?: throw missingProperty("oldCorpId", "oldCorpId", reader),
        newCorpMemberId = newCorpMemberId ?: throw missingProperty("newCorpMemberId",
            "newCorpMemberId", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: SimpleMigrateCorpParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("oldCorpId")
    stringAdapter.toJson(writer, value_.oldCorpId)
    writer.name("newCorpMemberId")
    stringAdapter.toJson(writer, value_.newCorpMemberId)
    writer.endObject()
  }
}
