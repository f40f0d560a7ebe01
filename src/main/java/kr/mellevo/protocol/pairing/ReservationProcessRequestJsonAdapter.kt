/*
 * Converts ReservationProcessRequest to and from JSON with Moshi. fromJson matches field names by
 * their index in options, gathers values into locals and records in a bit mask which defaulted
 * parameters appeared. If all of them appeared, it calls the constructor directly. Otherwise it
 * calls the synthetic defaults constructor, found by reflection and cached in constructorRef.
 * toJson writes the four fields in a fixed order.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException
import java.lang.reflect.Constructor

class ReservationProcessRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReservationProcessRequest>() {
  /**
   * The order of these names sets the indexes that selectName returns in fromJson: 0 to 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reservationId", "type",
      "meetOwner", "carReport")

  private val nullableMeetOwnerRequestAdapter: JsonAdapter<MeetOwnerRequest?> =
      moshi.adapter(MeetOwnerRequest::class.java, emptySet(), "meetOwner")

  private val nullableCarReportRequestAdapter: JsonAdapter<CarReportRequest?> =
      moshi.adapter(CarReportRequest::class.java, emptySet(), "carReport")

  /**
   * Filled on the first fromJson that lacks an optional field. It is volatile so other threads see
   * the cached constructor; two threads racing may both look it up, which only repeats the same
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ReservationProcessRequest>? = null

  private val stringAdapter: JsonAdapter<String>
  private val typeAdapter: JsonAdapter<ReservationProcess.Type>

  override fun toString(): String = "GeneratedJsonAdapter(ReservationProcessRequest)"

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): ReservationProcessRequest {
    var reservationId: String? = null
    var type: ReservationProcess.Type? = null
    var meetOwner: MeetOwnerRequest? = null
    var carReport: CarReportRequest? = null
    // Starts with all bits set; bit 2 stands for meetOwner and bit 3 for carReport, and a set bit
    // tells the defaults constructor to use the parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws unexpectedNull here, while a missing key throws
        // missingProperty only after the loop.
        0 -> reservationId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("reservationId", "reservationId", reader)
        1 -> type = typeAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("type", "type", reader)
        2 -> {
          meetOwner = nullableMeetOwnerRequestAdapter.fromJson(reader)
          // An explicit null still clears the bit, so it counts as a given value rather than a
          // default.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          carReport = nullableCarReportRequestAdapter.fromJson(reader)
          // With both keys present the mask becomes 0xfffffff3; with only meetOwner present it
          // stays 0xfffffffb and takes the reflective path.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name must be skipped before its value so the reader moves on to the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equality means both optional bits were cleared, so no default is needed.
    if (mask0 == 0xfffffff3.toInt()) {
      // All parameters with reflection default values are present.
      return ReservationProcessRequest(
          reservationId = reservationId ?: throw Util.missingProperty("reservationId", "reservationId", reader),
          type = type ?: throw Util.missingProperty("type", "type", reader),
          meetOwner = meetOwner,
          carReport = carReport
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          ReservationProcessRequest::class.java.getDeclaredConstructor(String::class.java,
          ReservationProcess.Type::class.java, MeetOwnerRequest::class.java,
          CarReportRequest::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // The mask passes through as the Int parameter, so carReport gets null when bit 3 is still
      // set.
      return localConstructor.newInstance(
          reservationId ?: throw Util.missingProperty("reservationId", "reservationId", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          meetOwner,
          carReport,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: ReservationProcessRequest?) {
    // A null request is refused, because the adapter always writes an object.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservationId")
    stringAdapter.toJson(writer, value_.reservationId)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("meetOwner")
    nullableMeetOwnerRequestAdapter.toJson(writer, value_.meetOwner)
    writer.name("carReport")
    nullableCarReportRequestAdapter.toJson(writer, value_.carReport)
    writer.endObject()
  }

  /**
   * Runs after the property initializers above, so the two adapters declared without a value are
   * assigned before any read or write.
   */
  init {
    stringAdapter = moshi.adapter(String::class.java, emptySet(), "reservationId")

    typeAdapter = moshi.adapter(ReservationProcess.Type::class.java, emptySet(), "type")
  }
}
