/*
 * Converts CreateReservationParams to and from a JSON object with the names itinerary, billing and
 * requestMessage, and hands each value to an adapter taken from the Moshi instance. While reading,
 * a bit mask records which of the defaulted fields appeared. The adapter then calls either the
 * ordinary constructor or Kotlin's synthetic defaults constructor, which fills in the missing
 * fields. Writing emits the three names in a fixed order.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * [CreateReservationParams] JsonAdapter
 *
 * @see CreateReservationParams
 */
public class CreateReservationParamsJsonAdapter(moshi: Moshi) : JsonAdapter<CreateReservationParams>() {
  /**
   * The option indices 0, 1 and 2 match the branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("itinerary", "billing", "requestMessage")

  private val nullableItineraryAdapter: JsonAdapter<Itinerary?> =
      moshi.adapter(Itinerary::class.java, emptySet(), "itinerary")

  private val nullableReservationBillingAdapter: JsonAdapter<ReservationBilling?> =
      moshi.adapter(ReservationBilling::class.java, emptySet(), "billing")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(),
      "requestMessage")

  @Volatile
  private var constructorRef: Constructor<CreateReservationParams>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(${"CreateReservationParams"})"

  public override fun fromJson(reader: JsonReader): CreateReservationParams {
    var itinerary: Itinerary? = null
    var billing: ReservationBilling? = null
    var requestMessage: String? = null
    // All bits start set: bit 0 stands for itinerary and bit 1 for billing. A bit is cleared
    // whenever its name appears, even when the value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          itinerary = nullableItineraryAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          billing = nullableReservationBillingAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        // requestMessage has no default, so it gets no mask bit. An explicit null fails here,
        // while an absent name fails later with missingProperty.
        2 -> requestMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestMessage",
            "requestMessage", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If both defaulted names appear, the mask is -1 with its two low bits cleared, which equals
    // 0xfffffffc. If billing is absent, bit 1 stays set and the mask is 0xfffffffe, so the else
    // branch runs.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CreateReservationParams(
          itinerary = itinerary,
          billing = billing,
          requestMessage = requestMessage ?: throw Util.missingProperty("requestMessage",
              "requestMessage", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CreateReservationParams> =
          this.constructorRef ?: CreateReservationParams::class.java.getDeclaredConstructor(Itinerary::class.java,
          ReservationBilling::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The set bits in mask0 tell the synthetic constructor which defaults to apply, and the
      // trailing null fills its marker parameter.
      localConstructor.newInstance(
          itinerary,
          billing,
          requestMessage ?: throw Util.missingProperty("requestMessage", "requestMessage", reader),
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CreateReservationParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("itinerary")
    nullableItineraryAdapter.toJson(writer, value_.itinerary)
    writer.name("billing")
    nullableReservationBillingAdapter.toJson(writer, value_.billing)
    writer.name("requestMessage")
    stringAdapter.toJson(writer, value_.requestMessage)
    writer.endObject()
  }
}
