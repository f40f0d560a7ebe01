/*
 * Converts RegisterSktMembershipResult to and from a JSON object with one required string,
 * cardNumber, using Moshi. fromJson reads the object name by name, keeps the cardNumber value,
 * skips every other name, and then builds the result. toJson writes that single field back.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterSktMembershipResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RegisterSktMembershipResult>() {

  /**
   * selectName matches each name against this list: 0 means cardNumber, and -1 means any other
   * name, which is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cardNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(),
      "cardNumber",
  )

  override fun fromJson(reader: JsonReader): RegisterSktMembershipResult {
    var cardNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here at once, so a null value and an absent key fail with
        // different errors. A repeated key overwrites the earlier value.
        0 -> cardNumber = stringAdapter.fromJson(reader)
             ?: throw Util.unexpectedNull("cardNumber", "cardNumber", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If no cardNumber key appeared in the object, building the result throws a missing-property
    // error.
    return RegisterSktMembershipResult(
        cardNumber = cardNumber ?: throw Util.missingProperty("cardNumber", "cardNumber", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegisterSktMembershipResult?) {
    // Only non-null values can be written; a caller with a nullable value has to wrap this adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cardNumber")
    stringAdapter.toJson(writer, value_.cardNumber)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RegisterSktMembershipResult)"
}
