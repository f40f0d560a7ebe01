/*
 * Converts EditBusinessProfileResult to and from a JSON object with a single businessProfile key,
 * skipping any unknown keys. fromJson tracks in a mask whether that key appeared. If it did,
 * fromJson uses the plain constructor; if not, it uses a cached reflective default-argument
 * constructor. toJson always writes the key, even when the profile is null.
 */
package kr.mellevo.protocol.server.businessProfile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class EditBusinessProfileResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<EditBusinessProfileResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("businessProfile")

  private val nullableBusinessProfileAdapter: JsonAdapter<BusinessProfile?> =
      moshi.adapter(BusinessProfile::class.java, emptySet(), "businessProfile")

  @Volatile
  private var constructorRef: Constructor<EditBusinessProfileResult>? = null

  override fun toString(): String = "GeneratedJsonAdapter(EditBusinessProfileResult)"

  override fun fromJson(reader: JsonReader): EditBusinessProfileResult {
    var businessProfile: BusinessProfile? = null
    // Bit 0 is cleared once businessProfile is read, even when its value is JSON null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          businessProfile = nullableBusinessProfileAdapter.fromJson(reader)
          mask = mask and 0xfffffffeL.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means the key was present, so the value read is passed directly, null included.
    if (mask == 0xfffffffeL.toInt()) {
      return EditBusinessProfileResult(
          businessProfile = businessProfile
      )
    }
    // Reached only when the key is absent. The mask keeps bit 0 set, so the constructor applies
    // the declared default of null. The constructor is looked up once and kept in the volatile
    // field.
    val constructorRef = this.constructorRef ?: EditBusinessProfileResult::class.java.getDeclaredConstructor(BusinessProfile::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
    }
    return constructorRef.newInstance(businessProfile, mask, null)
  }

  /**
   * Throws on a null value instead of writing JSON null; wrapping with nullSafe() handles nulls.
   */
  override fun toJson(writer: JsonWriter, value_: EditBusinessProfileResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("businessProfile")
    nullableBusinessProfileAdapter.toJson(writer, value_.businessProfile)
    writer.endObject()
  }
}
