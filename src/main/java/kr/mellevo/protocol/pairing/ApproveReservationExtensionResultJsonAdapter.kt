/*
 * Moshi adapter for ApproveReservationExtensionResult, whose reservationChange is optional and
 * nullable. fromJson uses a bitmask to record whether the key appeared. If it did, the normal
 * constructor builds the result; if not, a reflected synthetic constructor applies the Kotlin
 * default. That constructor is looked up on first use and then cached in the adapter as shared
 * state.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ApproveReservationExtensionResultJsonAdapter(moshi: Moshi) : JsonAdapter<ApproveReservationExtensionResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "reservationChange")

  private val nullableReservationChangeAdapter: JsonAdapter<ReservationChange?> =
      moshi.adapter(ReservationChange::class.java, emptySet(), "reservationChange")

  /**
   * Volatile, so a constructor looked up on one thread is visible to others; if two threads race,
   * the lookup simply happens twice.
   */
  @Volatile
  private var constructorRef: Constructor<ApproveReservationExtensionResult>? = null

  override fun toString(): String = buildString(55) {
    append("GeneratedJsonAdapter(").append("ApproveReservationExtensionResult").append(')')
  }

  override fun fromJson(reader: JsonReader): ApproveReservationExtensionResult {
    var reservationChange: ReservationChange? = null
    // Bit 0 is cleared once reservationChange has been read
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          reservationChange = nullableReservationChangeAdapter.fromJson(reader)
          // Bit 0 is cleared even when the value is JSON null, so an explicit null is kept rather
          // than replaced by the default.
          mask = mask and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask starts at -1 with all bits set. After the key is read it becomes -2, which equals
    // 0xfffffffe.toInt(), and the direct constructor is used.
    if (mask == 0xfffffffe.toInt()) {
      return ApproveReservationExtensionResult(
        reservationChange = reservationChange)
    }
    // Missing properties fall back to their defaults through the synthetic constructor
    val constructor: Constructor<ApproveReservationExtensionResult> = this.constructorRef
        ?: ApproveReservationExtensionResult::class.java.getDeclaredConstructor(ReservationChange::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // A set bit 0 tells the synthetic constructor to use the default for reservationChange; the
    // trailing null fills the marker parameter.
    return constructor.newInstance(reservationChange, mask, null)
  }

  override fun toJson(writer: JsonWriter, value: ApproveReservationExtensionResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservationChange")
    nullableReservationChangeAdapter.toJson(writer, value.reservationChange)
    writer.endObject()
  }
}
