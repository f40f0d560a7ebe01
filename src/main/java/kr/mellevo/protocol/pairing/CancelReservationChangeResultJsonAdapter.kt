/*
 * Reads and writes CancelReservationChangeResult as JSON, where reservationChange may be absent or
 * null. fromJson records in a bit mask which properties appeared. If every property appeared, it
 * calls the ordinary constructor. Otherwise it uses a constructor that takes the mask, so that
 * absent properties take their Kotlin defaults. That constructor is found by reflection on first
 * need and cached in constructorRef.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CancelReservationChangeResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<CancelReservationChangeResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reservationChange")

  private val nullableReservationChangeAdapter: JsonAdapter<ReservationChange?> =
      moshi.adapter(ReservationChange::class.java, emptySet(), "reservationChange")

  /**
   * Volatile, so a constructor cached by one thread is seen by the others; two threads racing here
   * can each look it up, and both store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<CancelReservationChangeResult>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CancelReservationChangeResult)"

  override fun fromJson(reader: JsonReader): CancelReservationChangeResult {
    // Cleared bits mark properties that were present in the JSON.
    var mask0 = -1
    var reservationChange: ReservationChange? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          reservationChange = nullableReservationChangeAdapter.fromJson(reader)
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
    // Bit 0 stands for reservationChange. When it is present, the mask goes from -1 to 0xfffffffe,
    // so the plain constructor runs; when it is absent, the mask stays -1 and falls through to the
    // default path.
    if (mask0 == 0xfffffffe.toInt()) {
      return CancelReservationChangeResult(
          reservationChange = reservationChange
      )
    }
    // Missing properties fall back to their defaults via the synthetic default constructor.
    val localConstructor: Constructor<CancelReservationChangeResult> = this.constructorRef
        ?: CancelReservationChangeResult::class.java.getDeclaredConstructor(
            ReservationChange::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(reservationChange, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: CancelReservationChangeResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservationChange")
    nullableReservationChangeAdapter.toJson(writer, value_.reservationChange)
    writer.endObject()
  }
}
