/*
 * Converts RejectReservationExtensionResult to and from a JSON object whose only key,
 * reservationChange, is optional, and passes the nested value to Moshi's adapter for
 * ReservationChange. fromJson uses a bitmask to track whether the key appeared. When the key is
 * absent, it builds the object through Kotlin's defaults constructor, which is looked up by
 * reflection once and kept in constructorRef.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class RejectReservationExtensionResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RejectReservationExtensionResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reservationChange")

  private val nullableReservationChangeAdapter: JsonAdapter<ReservationChange?> =
      moshi.adapter(ReservationChange::class.java, emptySet(), "reservationChange")

  @Volatile
  private var constructorRef: Constructor<RejectReservationExtensionResult>? = null

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("RejectReservationExtensionResult").append(')')
    }

  public override fun fromJson(reader: JsonReader): RejectReservationExtensionResult {
    var reservationChange: ReservationChange? = null
    // Every bit starts set, and a set bit tells the defaults constructor to use the Kotlin default
    // for that parameter; bit 0 stands for reservationChange.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          reservationChange = nullableReservationChangeAdapter.fromJson(reader)
          // Clearing bit 0 marks the key as seen, even when its value is JSON null.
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
    // Example: {"reservationChange":null} leaves mask0 at 0xfffffffe and takes this direct path,
    // while {} leaves it at -1 and goes through the reflective constructor.
    if (mask0 == 0xfffffffe.toInt()) {
      return RejectReservationExtensionResult(
          reservationChange = reservationChange
      )
    } else {
      // After the first lookup, the constructor is reused from constructorRef, so later calls skip
      // the reflection.
      val localConstructor: Constructor<RejectReservationExtensionResult> = this.constructorRef ?:
          RejectReservationExtensionResult::class.java.getDeclaredConstructor(
              ReservationChange::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          reservationChange,
          mask0,
          null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: RejectReservationExtensionResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservationChange")
    nullableReservationChangeAdapter.toJson(writer, value_.reservationChange)
    writer.endObject()
  }
}
