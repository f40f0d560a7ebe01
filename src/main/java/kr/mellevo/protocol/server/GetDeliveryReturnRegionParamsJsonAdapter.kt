/*
 * Converts GetDeliveryReturnRegionParams to and from a JSON object with one key, "location", whose
 * value goes through the Location adapter from Moshi. Reading records in a bit mask whether that
 * key appeared. It then builds the object with the one-argument constructor, or, when the key was
 * absent, with a reflective constructor that applies the class default, looked up once and cached
 * in constructorRef.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.Location
import java.lang.reflect.Constructor

class GetDeliveryReturnRegionParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetDeliveryReturnRegionParams>() {
  private val options = JsonReader.Options.of("location")

  private val nullableLocationAdapter: JsonAdapter<Location?> = moshi.adapter(Location::class.java, emptySet(), "location")

  @Volatile
  private var constructorRef: Constructor<GetDeliveryReturnRegionParams>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"GetDeliveryReturnRegionParams"})"

  override fun fromJson(reader: JsonReader): GetDeliveryReturnRegionParams {
    var location: Location? = null
    // A cleared bit marks a property read from JSON; set bits take the constructor's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "location" and -1 for any other key, whose name and value are
      // skipped, so unknown fields never fail the read.
      when (reader.selectName(options)) {
        0 -> {
          location = nullableLocationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A present key clears bit 0 and leaves exactly 0xfffffffe, so the plain constructor is
    // enough.
    if (mask0 == 0xfffffffe.toInt()) {
      return GetDeliveryReturnRegionParams(location)
    }
    val localConstructor: Constructor<GetDeliveryReturnRegionParams> = this.constructorRef
      ?: GetDeliveryReturnRegionParams::class.java.getDeclaredConstructor(
        Location::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER,
      ).also { this.constructorRef = it }
    // An absent key leaves the mask at -1, which tells the constructor to use location's default;
    // the null fills the marker slot.
    return localConstructor.newInstance(location, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: GetDeliveryReturnRegionParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location")
    nullableLocationAdapter.toJson(writer, value_.location)
    writer.endObject()
  }
}
