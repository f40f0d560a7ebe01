/*
 * Converts ReservationLocation to and from a JSON object through Moshi, handing each of the three
 * fields to a nullable adapter obtained from the supplied Moshi instance. While reading, a bitmask
 * records which fields appeared. When all three appeared, the primary constructor is called;
 * otherwise a constructor found by reflection fills in defaults for the missing ones. Writing
 * always emits all three names in a fixed order.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.AddressedLocation
import kr.mellevo.protocol.StringValue
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class ReservationLocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReservationLocation>() {

  /**
   * Option indexes 0, 1 and 2 must stay in the same order as the when branches in fromJson that
   * assign each field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pseudoLocation",
      "addressedLocation", "memo")

  private val nullablePseudoLocationAdapter: JsonAdapter<PseudoLocation?> =
      moshi.adapter<PseudoLocation?>(PseudoLocation::class.java, emptySet(), "pseudoLocation")

  private val nullableAddressedLocationAdapter: JsonAdapter<AddressedLocation?> =
      moshi.adapter<AddressedLocation?>(AddressedLocation::class.java, emptySet(),
      "addressedLocation")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter<StringValue?>(StringValue::class.java, emptySet(), "memo")

  /**
   * Caches the reflective constructor lookup, and Volatile makes a stored reference visible to
   * other threads; a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ReservationLocation>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ReservationLocation)"

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): ReservationLocation {
     reader.beginObject()
    var pseudoLocation: PseudoLocation? = null
    var addressedLocation: AddressedLocation? = null
    var memo: StringValue? = null
    // Starts with every bit set, and reading a field clears its bit (bit 0 pseudoLocation, bit 1
    // addressedLocation, bit 2 memo), even when the JSON value is null.
    var mask0 = -1
     while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name: skip it together with its value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
           pseudoLocation = nullablePseudoLocationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffeL.toInt()
        }
        1 -> {
           addressedLocation = nullableAddressedLocationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffdL.toInt()
        }
        2 -> {
           memo = nullableStringValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffbL.toInt()
        }
      }
    }
     reader.endObject()
    // Reading all three fields leaves -1 with bits 0 to 2 cleared, which is 0xfffffff8.
    if (mask0 == 0xfffffff8L.toInt()) {
      return ReservationLocation(
              pseudoLocation	= pseudoLocation,
              addressedLocation	= addressedLocation,
              memo	= memo)
    } else {
      // For example, if only memo is present, mask0 is 0xfffffffb, so bits 0 and 1 stay set and
      // the Kotlin defaults constructor supplies null for both locations.
      val localConstructor = constructorRef ?: ReservationLocation::class.java
      .getDeclaredConstructor(PseudoLocation::class.java, AddressedLocation::class.java,
          StringValue::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      .also {
          constructorRef = it
      }
      return localConstructor.newInstance(
              pseudoLocation, addressedLocation, memo, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ReservationLocation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("pseudoLocation")
            nullablePseudoLocationAdapter.toJson(writer, value_.pseudoLocation)
    writer.name("addressedLocation")
            nullableAddressedLocationAdapter.toJson(writer, value_.addressedLocation)
    writer.name("memo")
            nullableStringValueAdapter.toJson(writer, value_.memo)
    writer.endObject()
  }
}
