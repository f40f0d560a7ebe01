/*
 * Reads and writes Place as a JSON object with nullable location and distance fields. While
 * reading, a bit mask records which fields appeared. If both appeared, the constructor is called
 * directly. Otherwise the constructor that fills in Kotlin defaults is found by reflection,
 * cached, and given the mask. Writing emits both names every time.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.AddressedLocation
import kr.mellevo.protocol.Int32Value

class PlaceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Place>() {
  private val options: JsonReader.Options = JsonReader.Options.of("location", "distance")

  private val nullableAddressedLocationAdapter: JsonAdapter<AddressedLocation?> =
      moshi.adapter(AddressedLocation::class.java, emptySet(), "location")

  private val nullableInt32ValueAdapter: JsonAdapter<Int32Value?> =
      moshi.adapter(Int32Value::class.java, emptySet(), "distance")

  /**
   * Volatile so that a constructor looked up by one thread is visible to others; concurrent first
   * calls may each look it up, with the same result.
   */
  @Volatile
  private var constructorRef: Constructor<Place>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Place)"

  override fun fromJson(reader: JsonReader): Place {
    // All bits start set; bit 0 is cleared when location is read and bit 1 when distance is read,
    // so a bit still set marks a parameter that takes its default.
    var mask0 = -1
    var location: AddressedLocation? = null
    var distance: Int32Value? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // location
          location = nullableAddressedLocationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // distance
          distance = nullableInt32ValueAdapter.fromJson(reader)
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
    // For example, with both keys present, -1 has its two low bits cleared and becomes 0xfffffffc;
    // with only location present, it becomes 0xfffffffe, and distance falls back to its default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are accounted for.
      return Place(
        location = location,
        distance = distance
      )
    } else {
      // Invoke the synthetic defaults constructor via reflection
      val localConstructor = this.constructorRef ?:
          Place::class.java.getDeclaredConstructor(AddressedLocation::class.java,
          Int32Value::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it}
      // mask0 tells the defaults constructor which arguments to replace, and the trailing null
      // fills the marker parameter.
      return localConstructor.newInstance(
          location, distance, mask0, null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Place?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location")
    nullableAddressedLocationAdapter.toJson(writer, value_.location)
    writer.name("distance")
    nullableInt32ValueAdapter.toJson(writer, value_.distance)
    writer.endObject()
  }
}
