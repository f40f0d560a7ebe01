/*
 * Converts CarRentalError to and from a JSON object keyed code, message and legacyErrorCode. The
 * ErrorCode value goes through an adapter looked up from the given Moshi, and both strings share
 * one String adapter. Reading accepts keys in any order and skips unknown ones, while writing
 * always emits all three keys in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import kr.mellevo.protocol.ErrorCode

class CarRentalErrorJsonAdapter(moshi: Moshi) : JsonAdapter<CarRentalError>() {
  /**
   * selectName returns 0, 1 or 2 for these keys in this exact order, matching the when branches in
   * fromJson, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message",
      "legacyErrorCode")

  private val errorCodeAdapter: JsonAdapter<ErrorCode> =
      moshi.adapter<ErrorCode>(ErrorCode::class.java, emptySet(), "code")

  /**
   * Used for both message and legacyErrorCode.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "message")

  override fun toString(): String = "GeneratedJsonAdapter(CarRentalError)"

  override fun fromJson(reader: JsonReader): CarRentalError {
    var code: ErrorCode? = null
    var message: String? = null
    var legacyErrorCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and an explicit JSON null for any known key
      // throws instead of being stored.
      when (reader.selectName(options)) {
        0 -> code = errorCodeAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code",
            reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw unexpectedNull("message", "message",
            reader)
        2 -> legacyErrorCode = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("legacyErrorCode", "legacyErrorCode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well, or the next selectName would land on it instead of
          // a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only after the whole object is consumed, so
    // {"message":"x","legacyErrorCode":"y"} fails here on code.
    return CarRentalError(
        code = code ?: throw missingProperty("code", "code", reader),
        message = message ?: throw missingProperty("message", "message", reader),
        legacyErrorCode = legacyErrorCode ?:
            throw missingProperty("legacyErrorCode", "legacyErrorCode", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CarRentalError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    errorCodeAdapter.toJson(writer, value_.code)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("legacyErrorCode")
    stringAdapter.toJson(writer, value_.legacyErrorCode)
    writer.endObject()
  }
}
