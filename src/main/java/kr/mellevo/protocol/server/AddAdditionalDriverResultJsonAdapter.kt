/*
 * Reads and writes AddAdditionalDriverResult as a JSON object with one key, additionalDriver,
 * passing its value to a nullable AdditionalDriver adapter. fromJson records in a bit mask whether
 * the key appeared, so an absent key can fall back to the class default through a reflective
 * constructor that is looked up once and cached.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddAdditionalDriverResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AddAdditionalDriverResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("additionalDriver")

  private val nullableAdditionalDriverAdapter: JsonAdapter<AdditionalDriver?> =
      moshi.adapter(AdditionalDriver::class.java, emptySet(), "additionalDriver")

  @Volatile
  private var constructorRef: Constructor<AddAdditionalDriverResult>? = null

  override fun fromJson(reader: JsonReader): AddAdditionalDriverResult {
    var additionalDriver: AdditionalDriver? = null
    // Bit 0 stays set while additionalDriver is unseen; reading the key clears it, even when its
    // value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // ---------------- get additionalDriver ----------------
          additionalDriver = nullableAdditionalDriverAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -0x2 means the key was present, so the plain constructor is used; for {} the mask stays -1
    // and is handed to the default-filling constructor so additionalDriver takes its default.
    return if (mask0 == -0x2) {
      AddAdditionalDriverResult(
          additionalDriver = additionalDriver
      )
    } else {
      // Under a race the lookup may run twice, but both results are equivalent, so the cache needs
      // no lock.
      val localConstructor: Constructor<AddAdditionalDriverResult> = this.constructorRef ?:
          AddAdditionalDriverResult::class.java.getDeclaredConstructor(AdditionalDriver::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      localConstructor.newInstance(
          additionalDriver,
          mask0,
          null // DefaultConstructorMarker
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AddAdditionalDriverResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("additionalDriver")
    nullableAdditionalDriverAdapter.toJson(writer, value_.additionalDriver)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(AddAdditionalDriverResult)"
}
