/*
 * Reads and writes RegisterCouponResult as a JSON object with no fields. Because the name options
 * are empty, reading skips every key and value and builds the result from the no-argument
 * constructor. Writing always emits an empty object.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RegisterCouponResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegisterCouponResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of()


  override fun toString(): String = "GeneratedJsonAdapter(RegisterCouponResult)"

  override fun fromJson(reader: JsonReader): RegisterCouponResult {
    reader.beginObject()
    while (reader.hasNext()) {
      // With no names in options, every key falls to the -1 branch, whatever it is.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RegisterCouponResult(
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegisterCouponResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
