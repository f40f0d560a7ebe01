/*
 * Converts PreviewChangeReservationParams to and from JSON objects with Moshi, handing each field
 * to an adapter fetched once from the Moshi instance. Reading matches keys against a fixed options
 * list and records in a bitmask whether the defaulted itinerary was supplied. That mask then picks
 * either the primary constructor or the constructor that fills in defaults. Writing emits both
 * keys in a fixed order.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PreviewChangeReservationParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PreviewChangeReservationParams>() {
  /**
   * selectName returns indexes in this order, so 0 is itinerary and 1 is reservationId; reordering
   * these swaps the branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("itinerary", "reservationId")

  private val nullableItineraryAdapter: JsonAdapter<Itinerary?> =
      moshi.adapter(Itinerary::class.java, emptySet(), "itinerary")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reservationId")

  /**
   * Looked up on the first defaults path and cached; concurrent first calls only repeat the
   * reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PreviewChangeReservationParams>? = null

  override fun toString(): String = "GeneratedJsonAdapter(PreviewChangeReservationParams)"

  override fun fromJson(reader: JsonReader): PreviewChangeReservationParams {
    reader.beginObject()
    // Bit 0 is cleared once "itinerary" has been read.
    var mask0 = -1
    var itinerary: Itinerary? = null
    var reservationId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          itinerary = nullableItineraryAdapter.fromJson(reader)
          // A JSON null still clears the bit, so an explicit null is passed through rather than
          // defaulted.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // An explicit null fails here with unexpectedNull, while an absent key fails later with
        // missingProperty.
        1 -> reservationId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("reservationId", "reservationId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: itinerary present gives 0xfffffffe and the primary constructor; absent leaves -1
    // with bit 0 set, so the defaults constructor supplies itinerary.
    if (mask0 == 0xfffffffe.toInt()) {
      return PreviewChangeReservationParams(
          itinerary = itinerary,
          reservationId = reservationId ?: throw
              Util.missingProperty("reservationId", "reservationId", reader)
      )
    }
    // Missing optional fields go through the synthetic defaults constructor.
    val localConstructor: Constructor<PreviewChangeReservationParams> = this.constructorRef
        ?: PreviewChangeReservationParams::class.java.getDeclaredConstructor(Itinerary::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    return localConstructor.newInstance(
        itinerary,
        reservationId ?: throw Util.missingProperty("reservationId", "reservationId", reader),
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: PreviewChangeReservationParams?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("itinerary")
    nullableItineraryAdapter.toJson(writer, value.itinerary)
    writer.name("reservationId")
    stringAdapter.toJson(writer, value.reservationId)
    writer.endObject()
  }
}
