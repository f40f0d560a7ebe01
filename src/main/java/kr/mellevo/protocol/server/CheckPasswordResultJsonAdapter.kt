/*
 * Converts CheckPasswordResult to and from JSON, where "passwordStrength" is required and "reason"
 * may be missing or null. fromJson records in a bit mask which defaulted fields appeared. When all
 * of them did, it calls the plain constructor. Otherwise it falls back to a constructor found by
 * reflection, which applies Kotlin defaults for the missing ones. That constructor is looked up
 * once and cached for later calls.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.StringValue

class CheckPasswordResultJsonAdapter(moshi: Moshi) : JsonAdapter<CheckPasswordResult>() {

  private val options: JsonReader.Options = JsonReader.Options.of("passwordStrength", "reason")

  private val passwordStrengthAdapter: JsonAdapter<PasswordStrength> =
      moshi.adapter(PasswordStrength::class.java, emptySet(), "passwordStrength")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, emptySet(), "reason")

  @Volatile
  private var constructorRef: Constructor<CheckPasswordResult>? = null

  override fun fromJson(reader: JsonReader): CheckPasswordResult {
    // Starts with every bit set, where a set bit means the matching defaulted parameter was
    // absent; bit 1 (value 2) stands for reason.
    var mask0 = -1
    var passwordStrength: PasswordStrength? = null
    var reason: StringValue? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          passwordStrength = passwordStrengthAdapter.fromJson(reader)
          if (passwordStrength == null) {
            throw Util.unexpectedNull("passwordStrength", "passwordStrength", reader)
          }
        }
        1 -> {
          // Unlike passwordStrength, an explicit JSON null is accepted here and still counts as
          // present.
          reason = nullableStringValueAdapter.fromJson(reader)
          // Marks "reason" as present.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffd.toInt()) {
      // Every parameter with a default is set, so the constructor is called directly.
      if (passwordStrength == null) {
        throw Util.missingProperty("passwordStrength", "passwordStrength", reader)
      }
      return CheckPasswordResult(
          passwordStrength = passwordStrength,
          reason = reason
      )
    }
    // The synthetic defaults constructor fills in what was missing.
    val localConstructor: Constructor<CheckPasswordResult> = this.constructorRef
        ?: CheckPasswordResult::class.java.getDeclaredConstructor(PasswordStrength::class.java,
            StringValue::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // For example, an object with passwordStrength but no reason leaves mask0 at -1, so bit 1
    // stays set and the constructor uses reason's default of null; the trailing null fills the
    // marker parameter.
    return localConstructor.newInstance(
        passwordStrength ?: throw Util.missingProperty("passwordStrength", "passwordStrength", reader),
        reason,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckPasswordResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("passwordStrength")
    passwordStrengthAdapter.toJson(writer, value_.passwordStrength)
    writer.name("reason")
    nullableStringValueAdapter.toJson(writer, value_.reason)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CheckPasswordResult)"
}
