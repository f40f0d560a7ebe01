/*
 * Converts GetBusinessProfileResult to and from JSON with one optional field, "businessProfile".
 * While reading, a bitmask records whether the field was present so that an absent field falls
 * back to the class's default value rather than being passed as null. The fast path calls the
 * constructor directly, and the fallback uses Kotlin's synthetic defaults constructor, found by
 * reflection and cached.
 */
package kr.mellevo.protocol.server.businessProfile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetBusinessProfileResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetBusinessProfileResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("businessProfile")

  private val nullableBusinessProfileAdapter: JsonAdapter<BusinessProfile?> =
      moshi.adapter(BusinessProfile::class.java, emptySet(), "businessProfile")

  /**
   * Caches the reflective constructor; if two threads race, each may repeat the lookup and store
   * the same constructor.
   */
  @Volatile
  private var constructorRef:
      Constructor<GetBusinessProfileResult>? = null

  override fun toString(): String = "GeneratedJsonAdapter(GetBusinessProfileResult)"

  override fun fromJson(reader: JsonReader): GetBusinessProfileResult {
    var businessProfile: BusinessProfile? = null

    // Every bit starts set; bit 0 set means constructor parameter 0 (businessProfile) was not
    // supplied and should take its default.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          businessProfile = nullableBusinessProfileAdapter.fromJson(reader)
          // Clearing bit 0 marks the field as supplied even when its JSON value was null.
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
    // For example, {"businessProfile": null} leaves mask0 at -2, so the primary constructor is
    // called with null; {} leaves it at -1 and takes the else branch.
    return if (mask0 == 0xfffffffe.toInt()) {
      GetBusinessProfileResult(
          businessProfile = businessProfile
      )
    } else {
      // The synthetic constructor takes the argument, the mask and a marker; the set bit makes it
      // substitute the declared default for businessProfile.
      val localConstructor = constructorRef
          ?: GetBusinessProfileResult::class.java.getDeclaredConstructor(
          BusinessProfile::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)!!.also { constructorRef = it }
      localConstructor.newInstance(
          businessProfile,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GetBusinessProfileResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("businessProfile")
    nullableBusinessProfileAdapter.toJson(writer, value_.businessProfile)
    writer.endObject()
  }
}
