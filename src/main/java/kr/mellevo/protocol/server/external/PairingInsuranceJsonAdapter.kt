/*
 * Converts PairingInsurance to and from a JSON object with Moshi. fromJson matches each key
 * against a fixed name list by index and hands the value to the String or Int adapter. It builds
 * the object only after the JSON object closes, so both fields must be present and non-null.
 * toJson writes both fields in a fixed order.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PairingInsuranceJsonAdapter(moshi: Moshi): JsonAdapter<PairingInsurance>() {

  /**
   * The index order here must match the when branches in fromJson: 0 is id and 1 is
   * maxDeductibleAmount.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "maxDeductibleAmount"
  )

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "maxDeductibleAmount")

  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("PairingInsurance").append(')')
  }

  override fun fromJson(reader: JsonReader): PairingInsurance? {
    // These locals stay null until their key is seen, so a missing key is reported after the loop.
    var id: String? = null
    var maxDeductibleAmount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
            "id", reader)
        1 -> maxDeductibleAmount = this.intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("maxDeductibleAmount", "maxDeductibleAmount", reader)
        else -> {
          // Unknown keys are skipped along with their values, so extra fields are ignored rather
          // than rejected.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PairingInsurance(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        maxDeductibleAmount = maxDeductibleAmount ?: throw Util.missingProperty(
            "maxDeductibleAmount", "maxDeductibleAmount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PairingInsurance?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value_.id)
    writer.name("maxDeductibleAmount")
    this.intAdapter.toJson(writer, value_.maxDeductibleAmount)
    writer.endObject()
  }
}
