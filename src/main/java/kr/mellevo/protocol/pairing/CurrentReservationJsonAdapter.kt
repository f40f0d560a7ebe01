/*
 * Moshi adapter that reads and writes CurrentReservation as a JSON object with two optional keys,
 * reservation and checkInOutNotification, each handled by Moshi's adapter for its type. fromJson
 * records which keys appeared in a bitmask. If both appeared it calls the constructor directly;
 * otherwise it calls a Kotlin default-argument constructor, found by reflection and cached for
 * later calls. toJson always writes both keys in the same order.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "LocalVariableName", "JSON_FORMAT_REDUNDANT_ESCAPE")
class CurrentReservationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CurrentReservation>() {
  /**
   * The key order fixes the indexes that selectName returns: 0 for reservation, 1 for
   * checkInOutNotification, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reservation",
      "checkInOutNotification")
  private val nullableReservationAdapter: JsonAdapter<Reservation?> =
      moshi.adapter(Reservation::class.java,
      emptySet(), "reservation")
  private val nullableCheckInOutNotificationAdapter: JsonAdapter<CheckInOutNotification?> =
      moshi.adapter(CheckInOutNotification::class.java,
      emptySet(), "checkInOutNotification")

  @Volatile
  private var constructorRef: Constructor<CurrentReservation>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CurrentReservation)"

  override fun fromJson(reader: JsonReader): CurrentReservation {
    var reservation: Reservation? = null
    var checkInOutNotification: CheckInOutNotification? = null
    // A set bit i means parameter i was absent and should take its Kotlin default; starting at -1
    // marks every parameter as absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          reservation = nullableReservationAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null counts as
          // present and overrides the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          checkInOutNotification = nullableCheckInOutNotificationAdapter.fromJson(reader)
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
    // Both bits cleared gives -1 and 0xfffffffe and 0xfffffffd = 0xfffffffc; any other value means
    // at least one key was missing.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return CurrentReservation(
          reservation,
          checkInOutNotification
      )
    }
    // The synthetic constructor takes the two values, the mask and a marker argument passed as
    // null; with only reservation present, mask0 is 0xfffffffe, so bit 1 stays set and
    // checkInOutNotification gets its default.
    val localConstructor = this.constructorRef ?:
        CurrentReservation::class.java.getDeclaredConstructor(Reservation::class.java,
            CheckInOutNotification::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    // Call the synthetic constructor with default arguments
    return localConstructor.newInstance(
        reservation,
        checkInOutNotification,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: CurrentReservation?) {
    // A null top-level value fails with IllegalArgumentException; callers who need null output
    // must wrap the adapter with nullSafe().
    requireNotNull(value_) {
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
    writer.beginObject()
    // Both keys are always named; whether a null value is actually emitted depends on the writer's
    // serializeNulls setting.
    writer.name("reservation")
    nullableReservationAdapter.toJson(writer, value_.reservation)
    writer.name("checkInOutNotification")
    nullableCheckInOutNotificationAdapter.toJson(writer, value_.checkInOutNotification)
    writer.endObject()
  }
}
