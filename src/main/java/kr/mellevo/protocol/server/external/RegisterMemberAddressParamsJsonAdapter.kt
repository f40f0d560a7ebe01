/*
 * Converts RegisterMemberAddressParams to and from a JSON object holding the string fields
 * memberId and address. fromJson puts each field into a local nullable variable as its name
 * appears, in any order, and builds the object only after the object closes. toJson writes both
 * fields, memberId first, through one shared string adapter.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RegisterMemberAddressParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegisterMemberAddressParams>() {
  /**
   * selectName returns 0 for memberId and 1 for address, matching the branches in fromJson, so
   * this order and those indexes must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("memberId", "address")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "memberId")

  override fun toString(): String = "GeneratedJsonAdapter(RegisterMemberAddressParams)"

  override fun fromJson(reader: JsonReader): RegisterMemberAddressParams {
    var memberId: String? = null
    var address: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for either field throws at once rather than being kept.
          memberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberId",
              "memberId", reader)
        }
        1 -> {
          address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
              "address", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field never seen throws missingProperty, and a repeated key keeps its last value.
    return RegisterMemberAddressParams(
        memberId = memberId ?: throw Util.missingProperty("memberId", "memberId", reader),
        address = address ?: throw Util.missingProperty("address", "address", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegisterMemberAddressParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("memberId")
    stringAdapter.toJson(writer, value_.memberId)
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.endObject()
  }
}
