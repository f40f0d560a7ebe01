/*
 * Reads and writes RejectReservationChangeResult as a JSON object with an optional
 * reservationChange entry. fromJson records in a bit mask whether that key appeared. It then calls
 * either the ordinary constructor or the Kotlin defaults constructor, so an absent key gets the
 * class's default value.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class RejectReservationChangeResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RejectReservationChangeResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reservationChange")

  private val nullableReservationChangeAdapter: JsonAdapter<ReservationChange?> =
      moshi.adapter(ReservationChange::class.java, emptySet(), "reservationChange")

  /**
   * Caches the defaults constructor found by reflection; it is volatile so other threads see it,
   * and two threads racing on the first lookup only repeat the search.
   */
  @Volatile
  private var constructorRef: Constructor<RejectReservationChangeResult>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("RejectReservationChangeResult").append(')') }

  override fun fromJson(reader: JsonReader): RejectReservationChangeResult {
    var reservationChange: ReservationChange? = null
    // Every bit starts set, and bit 0 is cleared once reservationChange is read, even when its
    // value is null. So {} leaves -1, while {"reservationChange":null} gives -2 (0xfffffffe) and
    // takes the direct path.
    var `mask0` = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          reservationChange = nullableReservationChangeAdapter.fromJson(reader)
          `mask0` = `mask0` and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (`mask0` == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RejectReservationChangeResult(
        reservationChange = reservationChange
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor = this.constructorRef ?: RejectReservationChangeResult::class.java.getDeclaredConstructor(
          ReservationChange::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
      // The mask tells the defaults constructor which parameters to replace with their defaults,
      // and the trailing null fills its marker slot.
      return localConstructor.newInstance(
          reservationChange,
          `mask0`,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: RejectReservationChangeResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservationChange")
    nullableReservationChangeAdapter.toJson(writer, value_.reservationChange)
    writer.endObject()
  }
}
