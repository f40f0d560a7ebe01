/*
 * Converts ExtendReservationParams to and from a JSON object keyed reservationId and interval.
 * Each value is delegated to a Moshi adapter obtained once at construction. fromJson records which
 * optional fields appeared in a bitmask. When interval was present it calls the primary
 * constructor. Otherwise it reflects into the defaults constructor so the declared default
 * applies.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kr.mellevo.protocol.Interval

class ExtendReservationParamsJsonAdapter(moshi: Moshi) : JsonAdapter<ExtendReservationParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reservationId", "interval")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "reservationId")

  private val nullableIntervalAdapter: JsonAdapter<Interval?> =
      moshi.adapter(Interval::class.java, emptySet(), "interval")

  /**
   * Caches the reflective lookup across calls. Racing threads at worst repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ExtendReservationParams>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ExtendReservationParams)"

  override fun fromJson(reader: JsonReader): ExtendReservationParams {
    var reservationId: String? = null
    var interval: Interval? = null
    // Each cleared bit marks a parameter read from JSON; set bits use the constructor default.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws instead of being stored, so a null local afterwards means the key was
        // absent.
        0 -> reservationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reservationId",
            "reservationId", reader)
        1 -> {
          interval = nullableIntervalAdapter.fromJson(reader)
          // Clears bit 1, the interval's slot: -1 becomes 0xfffffffd even when the JSON value was
          // null.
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
    // Matches only when the interval key appeared, so no default is needed.
    if (mask0 == 0xfffffffd.toInt()) {
      return ExtendReservationParams(
          reservationId = reservationId ?: throw Util.missingProperty("reservationId", "reservationId",
              reader),
          interval = interval
      )
    } else {
      val localConstructor: Constructor<ExtendReservationParams> = this.constructorRef
          ?: ExtendReservationParams::class.java.getDeclaredConstructor(String::class.java,
              Interval::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Passes mask0 and a null marker. With interval absent, mask0 stays -1 and interval takes
      // its default.
      return localConstructor.newInstance(
          reservationId ?: throw Util.missingProperty("reservationId", "reservationId", reader),
          interval,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ExtendReservationParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservationId")
    stringAdapter.toJson(writer, value_.reservationId)
    // Always writes the interval key, as JSON null when the property is null.
    writer.name("interval")
    nullableIntervalAdapter.toJson(writer, value_.interval)
    writer.endObject()
  }
}
