/*
 * Reads and writes GetCouponAvailabilitiesParams as a JSON object with the single key itinerary,
 * passing the value to Moshi's adapter for Itinerary. fromJson tracks in a bit mask whether the
 * key was seen. A fully set mask calls the constructor directly; otherwise the default-argument
 * constructor is found once by reflection and cached. toJson always emits the key, writing the
 * itinerary adapter's output even for null.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class GetCouponAvailabilitiesParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetCouponAvailabilitiesParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("itinerary")
  private val nullableItineraryAdapter:
      JsonAdapter<Itinerary?> = moshi.adapter(
      Itinerary::class.java,
      emptySet(), "itinerary")

  @Volatile
  private var constructorRef: Constructor<GetCouponAvailabilitiesParams>? = null

  override fun toString(): String = "GeneratedJsonAdapter(GetCouponAvailabilitiesParams)"

  override fun fromJson(reader: JsonReader): GetCouponAvailabilitiesParams {
  var itinerary: Itinerary? = null
    // All bits start set, so itinerary counts as absent until its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Names are matched against options by index: 0 is itinerary, -1 is anything else, which is
      // skipped with its value.
      when (reader.selectName(options)) {
        0 -> {
            itinerary = nullableItineraryAdapter.fromJson(reader)
            // Clearing bit 0 leaves 0xfffffffe. A present key, even with a null value, then takes
            // the direct constructor path.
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
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GetCouponAvailabilitiesParams(
            itinerary = itinerary
          )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<GetCouponAvailabilitiesParams> =
          this.constructorRef ?: GetCouponAvailabilitiesParams::class.java.getDeclaredConstructor(
          Itinerary::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
    // Passing mask0 lets the synthetic constructor apply the declared default for itinerary when
    // bit 0 is still set.
    return localConstructor.newInstance(
          itinerary,
          mask0,
          null
    )
      }
    }

  override fun toJson(writer: JsonWriter, value_: GetCouponAvailabilitiesParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("itinerary")
    nullableItineraryAdapter.toJson(writer, value_.itinerary)
    writer.endObject()
  }
}
