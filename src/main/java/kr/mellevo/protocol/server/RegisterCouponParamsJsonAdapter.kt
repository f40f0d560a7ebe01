/*
 * Reads and writes RegisterCouponParams as a JSON object holding one required string under the key
 * code. fromJson scans every name, keeps the value for code, and skips any other name together
 * with its value. toJson emits just that key through the shared String adapter.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [RegisterCouponParams].
 *
 */
public class RegisterCouponParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegisterCouponParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  public override fun toString(): String = "GeneratedJsonAdapter(RegisterCouponParams)"

  public override fun fromJson(reader: JsonReader): RegisterCouponParams {
    var code: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If code appears more than once, the last value wins; a null value throws immediately
        // instead of being kept.
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching this point with code still null means the key never appeared, which is reported as
    // a missing property.
    return RegisterCouponParams(
        code = code ?: throw Util.missingProperty("code", "code", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RegisterCouponParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
