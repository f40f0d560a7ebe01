/*
 * Converts AddAdditionalDriverParams to and from a JSON object with the string fields
 * "reservationId" and "email". fromJson reads names in any order into local nullable slots,
 * ignores unknown names and builds the object only after the closing brace; toJson always writes
 * reservationId first, then email. One String adapter handles both fields.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AddAdditionalDriverParamsJsonAdapter(moshi: Moshi) : JsonAdapter<AddAdditionalDriverParams>() {

  /**
   * selectName returns the position in this list, so 0 is reservationId and 1 is email; the when
   * below depends on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reservationId", "email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reservationId")

  override fun toString(): String = "GeneratedJsonAdapter(AddAdditionalDriverParams)"

  override fun fromJson(reader: JsonReader): AddAdditionalDriverParams {
    var reservationId: String? = null
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          reservationId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("reservationId",
              "reservationId", reader)
        }
        1 -> {
          email = stringAdapter.fromJson(reader) ?: throw unexpectedNull("email", "email", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AddAdditionalDriverParams(
        reservationId = reservationId ?: throw missingProperty("reservationId", "reservationId",
            reader),
        email = email ?: throw missingProperty("email", "email", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: AddAdditionalDriverParams?) {
    // Null input throws instead of writing JSON null; callers who need that must wrap the adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservationId")
    stringAdapter.toJson(writer, value_.reservationId)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }
}
