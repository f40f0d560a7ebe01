/*
 * Converts a Reservation to and from a JSON object with twelve keys, passing each value to a
 * nested adapter obtained from the Moshi instance. fromJson reads the keys in any order, skips
 * unknown ones, and records in mask0 which of the six nullable fields (car, interval, location,
 * owner, guest, returnedAt) appeared. If all six appeared, it calls the constructor directly.
 * Otherwise it calls a cached reflective constructor that applies their defaults. The other six
 * fields are required and non-null, and missing ones are reported only after the whole object has
 * been read.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

import kr.mellevo.protocol.Int64Value
import kr.mellevo.protocol.Interval
import kr.mellevo.protocol.server.Member

internal class ReservationJsonAdapter(moshi: Moshi) : JsonAdapter<Reservation>() {

  /**
   * Index order matches the constructor's parameter order, so for the nullable fields the index is
   * also the bit cleared in mask0: car 2, interval 3, location 5, owner 6, guest 7, returnedAt 9.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "car", "interval", "state", "location",
      "owner", "guest", "createdAt", "returnedAt", "insuranceId", "paymentState")

  /**
   * Shared by id, title and insuranceId, all non-null strings, just as nullableMemberAdapter
   * serves both owner and guest.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableCarAdapter: JsonAdapter<Car?> = moshi.adapter(Car::class.java, emptySet(), "car")

  private val nullableIntervalAdapter: JsonAdapter<Interval?> = moshi.adapter(Interval::class.java, emptySet(),
      "interval")

  private val stateAdapter: JsonAdapter<Reservation.State> = moshi.adapter(Reservation.State::class.java, emptySet(),
      "state")

  private val nullableReservationLocationAdapter: JsonAdapter<ReservationLocation?> =
          moshi.adapter(ReservationLocation::class.java, emptySet(), "location")

  private val nullableMemberAdapter: JsonAdapter<Member?> = moshi.adapter(Member::class.java, emptySet(), "owner")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "createdAt")

  private val nullableInt64ValueAdapter: JsonAdapter<Int64Value?> = moshi.adapter(Int64Value::class.java, emptySet(),
      "returnedAt")

  private val paymentStateAdapter: JsonAdapter<Reservation.PaymentState> = moshi.adapter(
      Reservation.PaymentState::class.java, emptySet(), "paymentState")

  /**
   * Filled by the first call that needs defaults and reused after that; concurrent first calls may
   * each perform the lookup, which only repeats work.
   */
  @Volatile
  private var constructorRef: Constructor<Reservation>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Reservation)"

  override fun fromJson(reader: JsonReader): Reservation {
    reader.beginObject()
    // Each cleared bit marks a defaulted parameter that was present in the JSON.
    var mask0 = -1
    var id: String? = null
    var title: String? = null
    var car: Car? = null
    var interval: Interval? = null
    var state: Reservation.State? = null
    var location: ReservationLocation? = null
    var owner: Member? = null
    var guest: Member? = null
    var createdAt: Long? = null
    var returnedAt: Int64Value? = null
    var insuranceId: String? = null
    var paymentState: Reservation.PaymentState? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required field throws here, while an absent required field is caught
        // only after endObject by missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        2 -> {
          car = nullableCarAdapter.fromJson(reader)
          // Bit 2 (0x4) records that car was present, even if its value was null, so an explicit
          // null replaces the default.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          interval = nullableIntervalAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> state = stateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
        5 -> {
          location = nullableReservationLocationAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          // owner and guest share one adapter but clear different bits, 6 (0x40) and 7 (0x80), so
          // each field's default is tracked separately.
          owner = nullableMemberAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          guest = nullableMemberAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        // The Long stays boxed until construction, so null can still mean absent here.
        8 -> createdAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "createdAt", reader)
        9 -> {
          // Bit 9 (0x200) is the highest bit used; the bits of required fields (0, 1, 4, 8, 10,
          // 11) are never cleared.
          returnedAt = nullableInt64ValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> insuranceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("insuranceId", "insuranceId", reader)
        11 -> paymentState = paymentStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentState", "paymentState", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing 0x4, 0x8, 0x20, 0x40, 0x80 and 0x200 from -1 removes 0x2EC and leaves 0xfffffd13.
    // If only guest is absent, mask0 is 0xfffffd93, so bit 7 stays set and the else branch runs.
    if (mask0 == 0xfffffd13.toInt()) {
      // Every defaulted parameter was read, so the primary constructor can be used.
      return Reservation(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          car = car,
          interval = interval,
          state = state ?: throw Util.missingProperty("state", "state", reader),
          location = location,
          owner = owner,
          guest = guest,
          createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
          returnedAt = returnedAt,
          insuranceId = insuranceId ?: throw Util.missingProperty("insuranceId", "insuranceId", reader),
          paymentState = paymentState ?: throw Util.missingProperty("paymentState", "paymentState", reader)
      )
    } else {
      // Some parameters are missing; let the synthetic constructor apply their defaults.
      val localConstructor: Constructor<Reservation> = this.constructorRef
          ?: Reservation::class.java.getDeclaredConstructor(String::class.java, String::class.java, Car::class.java,
              Interval::class.java, Reservation.State::class.java, ReservationLocation::class.java,
              Member::class.java, Member::class.java, Long::class.javaPrimitiveType, Int64Value::class.java,
              String::class.java, Reservation.PaymentState::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Arguments follow the order of the getDeclaredConstructor lookup. mask0's set bits select
      // the parameters that take defaults, and the final null fills the marker parameter. Required
      // fields are still checked here, so a missing id fails just as in the direct path.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          car,
          interval,
          state ?: throw Util.missingProperty("state", "state", reader),
          location,
          owner,
          guest,
          createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
          returnedAt,
          insuranceId ?: throw Util.missingProperty("insuranceId", "insuranceId", reader),
          paymentState ?: throw Util.missingProperty("paymentState", "paymentState", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Rejects null instead of writing a JSON null, so nullable Reservation values need the adapter
   * wrapped with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: Reservation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names follow options order, and each value uses the same adapter that fromJson uses for that
    // key, including the shared string and Member adapters.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("car")
    nullableCarAdapter.toJson(writer, value_.car)
    writer.name("interval")
    nullableIntervalAdapter.toJson(writer, value_.interval)
    writer.name("state")
    stateAdapter.toJson(writer, value_.state)
    writer.name("location")
    nullableReservationLocationAdapter.toJson(writer, value_.location)
    writer.name("owner")
    nullableMemberAdapter.toJson(writer, value_.owner)
    writer.name("guest")
    nullableMemberAdapter.toJson(writer, value_.guest)
    writer.name("createdAt")
    longAdapter.toJson(writer, value_.createdAt)
    writer.name("returnedAt")
    nullableInt64ValueAdapter.toJson(writer, value_.returnedAt)
    writer.name("insuranceId")
    stringAdapter.toJson(writer, value_.insuranceId)
    writer.name("paymentState")
    paymentStateAdapter.toJson(writer, value_.paymentState)
    writer.endObject()
  }
}
