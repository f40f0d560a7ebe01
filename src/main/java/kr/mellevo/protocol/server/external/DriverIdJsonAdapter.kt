/*
 * Reads and writes DriverId as a JSON object with three string fields: memberId, authCi and email.
 * fromJson stores each field in a local as it appears, skips unknown names, and builds DriverId
 * only after the object closes. toJson writes the three fields in a fixed order. A single string
 * adapter, fetched from Moshi at construction, handles every value.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DriverIdJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DriverId>() {
  /**
   * selectName returns an index that follows this order: 0 is memberId, 1 is authCi and 2 is
   * email.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("memberId",
      "authCi",
      "email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "memberId")

  override fun fromJson(reader: JsonReader): DriverId {
    var memberId: String? = null
    var authCi: String? = null
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> memberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberId",
            "memberId", reader)
        1 -> authCi = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authCi",
            "authCi", reader)
        2 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        -1 -> {
          // A name outside the options yields -1, so the name and its value are both skipped and
          // reading can go on.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each field must have appeared in the object, or this throws; an explicit JSON null has
    // already thrown while reading.
    return DriverId(
        memberId = memberId ?: throw Util.missingProperty("memberId", "memberId", reader),
        authCi = authCi ?: throw Util.missingProperty("authCi", "authCi", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DriverId?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("memberId")
    stringAdapter.toJson(writer, value_.memberId)
    writer.name("authCi")
    stringAdapter.toJson(writer, value_.authCi)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("DriverId").append(')') }
}
