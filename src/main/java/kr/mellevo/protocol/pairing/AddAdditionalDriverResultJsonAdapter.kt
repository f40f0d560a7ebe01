/*
 * Reads and writes AddAdditionalDriverResult as a JSON object with one key, additionalDriver, and
 * hands the nested value to the AdditionalDriver adapter taken from Moshi. fromJson records which
 * parameters it read in a bit mask. If the key was read, it calls the primary constructor;
 * otherwise it uses a cached default-argument constructor found by reflection.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kr.mellevo.protocol.server.pairing.AdditionalDriver

class AddAdditionalDriverResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddAdditionalDriverResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("additionalDriver")

  private val nullableAdditionalDriverAdapter: JsonAdapter<AdditionalDriver> =
      moshi.adapter(AdditionalDriver::class.java, emptySet(), "additionalDriver")

  /**
   * Set on the first reflective lookup; concurrent first calls may each do the lookup, and the
   * last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<AddAdditionalDriverResult>? = null

  override fun fromJson(reader: JsonReader): AddAdditionalDriverResult {
    var additionalDriver: AdditionalDriver? = null
    // A set bit 0 means additionalDriver was not read, so its default applies; all bits start set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated key overwrites the earlier value; a JSON null stores null.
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
    // Example: {"additionalDriver":{...}} clears bit 0, giving 0xfffffffe, so the primary
    // constructor runs; {} leaves -1 and takes the reflective path.
    if (mask0 == 0xfffffffe.toInt()) {
      return AddAdditionalDriverResult(
          additionalDriver = additionalDriver
      )
    } else {
      val localConstructor: Constructor<AddAdditionalDriverResult> =
          this.constructorRef ?:
          AddAdditionalDriverResult::class.java.getDeclaredConstructor(AdditionalDriver::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      return localConstructor.newInstance(
          additionalDriver,
          mask0,
          null
      )
    }
  }

  /**
   * The result itself must not be null, but its property may be, and it goes to the nested adapter
   * as is.
   */
  override fun toJson(writer: JsonWriter, value_: AddAdditionalDriverResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("additionalDriver")
    nullableAdditionalDriverAdapter.toJson(writer, value_.additionalDriver)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("AddAdditionalDriverResult").append(')')
    }
}
