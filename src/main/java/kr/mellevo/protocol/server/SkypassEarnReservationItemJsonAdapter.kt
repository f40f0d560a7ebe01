/*
 * Converts SkypassEarnReservationItem objects to and from JSON objects with Moshi, passing each
 * property to a per-type adapter built from the injected Moshi instance. fromJson accepts keys in
 * any order and skips unknown ones. It records in a bitmask which of the four nullable,
 * defaultable properties appeared, then either calls the constructor directly or calls a reflected
 * synthetic constructor that applies Kotlin defaults for the absent ones. toJson always writes all
 * seven keys in a fixed order, with nulls written as JSON null. The reflected constructor is
 * looked up lazily and cached in a field shared across calls.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.Interval

public class SkypassEarnReservationItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SkypassEarnReservationItem>() {
  /**
   * The position of each name here is the index that selectName returns, so the branches in
   * fromJson depend on this exact order; reordering the names without renumbering those branches
   * would put values into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("car", "interval", "startPoint",
      "endPoint", "reservationId", "pointAmount", "state")

  private val nullableCarCompactAdapter: JsonAdapter<CarCompact?> =
      moshi.adapter<CarCompact?>(CarCompact::class.java, emptySet(), "car")

  private val nullableIntervalAdapter: JsonAdapter<Interval?> =
      moshi.adapter<Interval?>(Interval::class.java, emptySet(), "interval")

  private val nullableAddressedRentalLocationAdapter:
      JsonAdapter<AddressedRentalLocation?> =
      moshi.adapter<AddressedRentalLocation?>(AddressedRentalLocation::class.java, emptySet(),
      "startPoint")

  /**
   * One non-null Int adapter serves both reservationId and pointAmount; the "reservationId" name
   * passed here only labels the adapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "reservationId")

  private val rewardStateAdapter:
      JsonAdapter<SkypassEarnReservationItem.RewardState> =
      moshi.adapter<SkypassEarnReservationItem.RewardState>(SkypassEarnReservationItem.RewardState::class.java,
      emptySet(), "state")

  @Volatile
  private var constructorRef: Constructor<SkypassEarnReservationItem>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(SkypassEarnReservationItem)"

  public override fun fromJson(reader: JsonReader): SkypassEarnReservationItem {
    reader.beginObject()
    // Starts with all 32 bits set; bits 0 to 3 stand for car, interval, startPoint and endPoint,
    // and each is cleared when that key is read, even if its value is JSON null.
    var mask0 = -1
    var car: CarCompact? = null
    var interval: Interval? = null
    var startPoint: AddressedRentalLocation? = null
    var endPoint: AddressedRentalLocation? = null
    var reservationId: Int? = null
    var pointAmount: Int? = null
    var state: SkypassEarnReservationItem.RewardState? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          car = nullableCarCompactAdapter.fromJson(reader)
          // Clear the bit of a parameter that has a default value once it is read
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          interval = nullableIntervalAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          startPoint = nullableAddressedRentalLocationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          endPoint = nullableAddressedRentalLocationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        // An explicit JSON null fails here with unexpectedNull, while a key that never appears is
        // caught after the loop with missingProperty.
        4 -> reservationId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reservationId",
            "reservationId", reader)
        5 -> pointAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pointAmount",
            "pointAmount", reader)
        6 -> state = rewardStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
            reader)
      }
    }
    reader.endObject()
    // For example, reading all four defaultable keys clears bits 0 to 3 and gives 0xfffffff0; if
    // only car and interval arrive, the mask is 0xfffffffc and the else branch runs.
    if (mask0 == 0xfffffff0.toInt()) {
      // Every parameter with a default value was read, so call the constructor directly
      return SkypassEarnReservationItem(
          car = car,
          interval = interval,
          startPoint = startPoint,
          endPoint = endPoint,
          reservationId = reservationId ?: throw Util.missingProperty("reservationId", "reservationId",
              reader),
          pointAmount = pointAmount ?: throw Util.missingProperty("pointAmount", "pointAmount", reader),
          state = state ?: throw Util.missingProperty("state", "state", reader),
      )
    } else {
      // Otherwise use the synthetic constructor that fills in the defaults for the masked parameters
      val localConstructor: Constructor<SkypassEarnReservationItem> = this.constructorRef
          ?: SkypassEarnReservationItem::class.java.getDeclaredConstructor(CarCompact::class.java,
          Interval::class.java, AddressedRentalLocation::class.java,
          AddressedRentalLocation::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, SkypassEarnReservationItem.RewardState::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          car,
          interval,
          startPoint,
          endPoint,
          reservationId ?: throw Util.missingProperty("reservationId", "reservationId", reader),
          pointAmount ?: throw Util.missingProperty("pointAmount", "pointAmount", reader),
          state ?: throw Util.missingProperty("state", "state", reader),
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes nullable properties even when null, so the output always has all seven keys; a null
   * item itself is rejected unless the adapter is wrapped with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, `value_`: SkypassEarnReservationItem?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("car")
    nullableCarCompactAdapter.toJson(writer, `value_`.car)
    writer.name("interval")
    nullableIntervalAdapter.toJson(writer, `value_`.interval)
    writer.name("startPoint")
    nullableAddressedRentalLocationAdapter.toJson(writer, `value_`.startPoint)
    writer.name("endPoint")
    nullableAddressedRentalLocationAdapter.toJson(writer, `value_`.endPoint)
    writer.name("reservationId")
    intAdapter.toJson(writer, `value_`.reservationId)
    writer.name("pointAmount")
    intAdapter.toJson(writer, `value_`.pointAmount)
    writer.name("state")
    rewardStateAdapter.toJson(writer, `value_`.state)
    writer.endObject()
  }
}
