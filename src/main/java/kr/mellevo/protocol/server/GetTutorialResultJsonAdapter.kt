/*
 * Moshi adapter for GetTutorialResult that reads the two boolean members by name in any order into
 * nullable locals and skips unknown names. After the object closes it builds the result, throwing
 * if either member was absent. Writing always emits both members in declaration order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class GetTutorialResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetTutorialResult>() {
  /**
   * Indices here drive selectName: 0 is isUnusedUser and 1 is isVisible, so reordering this list
   * needs matching changes to the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isUnusedUser", "isVisible")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isUnusedUser")

  override fun toString(): String = "GeneratedJsonAdapter(GetTutorialResult)"

  override fun fromJson(reader: JsonReader): GetTutorialResult {
    var isUnusedUser: Boolean? = null
    var isVisible: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a member throws at once rather than being stored; a repeated member
        // simply overwrites the earlier value.
        0 -> isUnusedUser = booleanAdapter.fromJson(reader) ?: throw
            unexpectedNull("isUnusedUser", "isUnusedUser", reader)
        1 -> isVisible = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isVisible",
            "isVisible", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"isVisible":true} leaves isUnusedUser null, so missingProperty throws here.
    return GetTutorialResult(
        isUnusedUser = isUnusedUser ?: throw missingProperty("isUnusedUser", "isUnusedUser", reader),
        isVisible = isVisible ?: throw missingProperty("isVisible", "isVisible", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetTutorialResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isUnusedUser")
    booleanAdapter.toJson(writer, value_.isUnusedUser)
    writer.name("isVisible")
    booleanAdapter.toJson(writer, value_.isVisible)
    writer.endObject()
  }
}
