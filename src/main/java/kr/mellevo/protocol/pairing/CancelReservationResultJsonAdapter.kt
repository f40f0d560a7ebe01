/*
 * Converts CancelReservationResult to and from JSON objects with Moshi, handing the reservation
 * value to a Reservation adapter taken from the Moshi instance. fromJson records which fields it
 * read in a bit mask and uses that mask to choose between the plain constructor and the Kotlin
 * default-arguments constructor.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CancelReservationResultJsonAdapter(moshi: Moshi) : JsonAdapter<CancelReservationResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reservation")

  private val nullableReservationAdapter: JsonAdapter<Reservation?> = moshi.adapter(Reservation::class.java, emptySet(),
      "reservation")

  override fun toString(): String = "GeneratedJsonAdapter(${"CancelReservationResult"})"

  override fun fromJson(reader: JsonReader): CancelReservationResult {
    var reservation: Reservation? = null
    // A cleared bit marks a field read from JSON, with bit 0 for reservation; -1 means no field
    // has been read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          reservation = nullableReservationAdapter.fromJson(reader)
          // This bit is cleared even when the JSON value is null, so an explicit null counts as
          // present.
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
    // For {} the mask stays -1, so the defaults path runs and the declared default is applied.
    return if (mask0 == 0xfffffffe.toInt()) {
      CancelReservationResult(
          reservation = reservation
      )
    } else {
      // Absent fields are filled in through the synthetic defaults constructor.
      val localConstructor: Constructor<CancelReservationResult> =
          this.constructorRef ?:
              CancelReservationResult::class.java.getDeclaredConstructor(Reservation::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set bits in the mask tell the synthetic constructor which parameters get their defaults,
      // and the trailing null fills its marker parameter.
      localConstructor.newInstance(
          reservation,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: CancelReservationResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservation")
    nullableReservationAdapter.toJson(writer, value_.reservation)
    writer.endObject()
  }

  /**
   * Volatile so a constructor cached by one thread is visible to others; racing first calls only
   * repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CancelReservationResult>? = null
}
