/*
 * Moshi adapter converting UpdateSecondPasswordParams to and from a JSON object keyed
 * secondPassword, authConfirmKey and smsToken. fromJson fills locals while scanning keys and
 * records in a bitmask which defaulted fields appeared. It then calls the constructor directly,
 * or, when a default must apply, a reflectively found and cached Kotlin defaults constructor.
 * toJson writes the three names in order, delegating each value to a string adapter.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class UpdateSecondPasswordParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateSecondPasswordParams>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("secondPassword", "authConfirmKey",
      "smsToken")

  /**
   * Non-null adapter for secondPassword, while the nullable one below serves both optional fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "secondPassword")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "authConfirmKey")

  @Volatile
  private var constructorRef: Constructor<UpdateSecondPasswordParams>? = null

  override fun toString(): String = "GeneratedJsonAdapter(UpdateSecondPasswordParams)"

  override fun fromJson(reader: JsonReader): UpdateSecondPasswordParams {
    // A cleared bit i means constructor parameter i was present, and -1 starts with every bit set.
    var mask0 = -1
    reader.beginObject()

    var secondPassword: String? = null
    var authConfirmKey: String? = null
    var smsToken: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for secondPassword throws immediately, while a missing key is caught
        // only after the loop.
        0 -> secondPassword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secondPassword", "secondPassword", reader)
        1 -> {
          authConfirmKey = nullableStringAdapter.fromJson(reader)
          // Clears bit 1, marking authConfirmKey present even when its value is null.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          smsToken = nullableStringAdapter.fromJson(reader)
          // Clears bit 2, so with both optional keys present mask0 becomes 0xfffffff9.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when both optional keys were seen, so no default is needed. For example, JSON
    // with authConfirmKey but no smsToken leaves 0xfffffffd and takes the reflective path.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UpdateSecondPasswordParams(
          secondPassword = secondPassword ?: throw Util.missingProperty("secondPassword", "secondPassword", reader),
          authConfirmKey = authConfirmKey,
          smsToken = smsToken
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UpdateSecondPasswordParams> =
          this.constructorRef ?:
          UpdateSecondPasswordParams::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Passes mask0 so the defaults constructor applies the default to each parameter whose bit
      // is still set, and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          secondPassword ?: throw Util.missingProperty("secondPassword", "secondPassword", reader),
          authConfirmKey,
          smsToken,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UpdateSecondPasswordParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("secondPassword")
    stringAdapter.toJson(writer, value_.secondPassword)
    writer.name("authConfirmKey")
    nullableStringAdapter.toJson(writer, value_.authConfirmKey)
    writer.name("smsToken")
    nullableStringAdapter.toJson(writer, value_.smsToken)
    writer.endObject()
  }
}
