/*
 * Converts ReservationProcess to and from a JSON object with Moshi. fromJson matches each name
 * against a fixed option list and hands the value to a per-type delegate adapter. Required strings
 * and the type are checked for null as they are read and for absence after the object ends. A bit
 * mask records which defaulted properties appeared. If all of them appeared, the public
 * constructor is called; otherwise a reflective defaults-aware constructor is used and cached.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.server.Member

internal class ReservationProcessJsonAdapter(moshi: Moshi) : JsonAdapter<ReservationProcess>() {
  /**
   * The order of these names fixes the indexes that selectName returns, so it must stay in step
   * with the when branches in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "reservationId", "member", "type", "meetOwner", "carReport")

  /**
   * One String adapter serves both id and reservationId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableMemberAdapter: JsonAdapter<Member?> = moshi.adapter(Member::class.java,
      emptySet(), "member")

  private val typeAdapter: JsonAdapter<ReservationProcess.Type> =
      moshi.adapter(ReservationProcess.Type::class.java, emptySet(), "type")

  private val nullableMeetOwnerAdapter: JsonAdapter<MeetOwner?> =
      moshi.adapter(MeetOwner::class.java, emptySet(), "meetOwner")

  private val nullableCarReportAdapter: JsonAdapter<CarReport?> =
      moshi.adapter(CarReport::class.java, emptySet(), "carReport")

  /**
   * Looked up lazily on the first object that omits a defaulted property. Volatile makes a stored
   * value visible to other threads; threads that race may each look it up and store the same
   * constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ReservationProcess>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ReservationProcess").append(')') }

  override fun fromJson(reader: JsonReader): ReservationProcess {
    var id: String? = null
    var reservationId: String? = null
    var member: Member? = null
    var type: ReservationProcess.Type? = null
    var meetOwner: MeetOwner? = null
    var carReport: CarReport? = null
    // Each cleared bit marks an optional property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here, while a missing id is only reported after the loop.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          reservationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reservationId",
              "reservationId", reader)
        }
        2 -> {
          member = nullableMemberAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit, so the null is passed as given rather than
          // as the default.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        4 -> {
          meetOwner = nullableMeetOwnerAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          carReport = nullableCarReportAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Names not in options are skipped along with their values, so unknown fields are
          // ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffcb is -1 with bits 2, 4 and 5 cleared, so it means member, meetOwner and carReport
    // were all present. Example: if only member appeared, mask0 is 0xfffffffb and the else branch
    // runs.
    return if (mask0 == 0xffffffcb.toInt()) {
      ReservationProcess(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        reservationId = reservationId ?: throw Util.missingProperty("reservationId", "reservationId",
            reader),
        member = member,
        type = type ?: throw Util.missingProperty("type", "type", reader),
        meetOwner = meetOwner,
        carReport = carReport,
      )
    } else {
      // The extra Int and marker parameters belong to the constructor that applies Kotlin default
      // values.
      val localConstructor: Constructor<ReservationProcess> = this.constructorRef
          ?: ReservationProcess::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Member::class.java, ReservationProcess.Type::class.java,
          MeetOwner::class.java, CarReport::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      val localId: String = id ?: throw Util.missingProperty("id", "id", reader)
      val localReservationId: String = reservationId ?: throw Util.missingProperty("reservationId",
          "reservationId", reader)
      val localType: ReservationProcess.Type = type ?: throw Util.missingProperty("type", "type", reader)
      // In mask0, each set bit asks the constructor to use that parameter's default. The trailing
      // null fills the marker parameter.
      localConstructor.newInstance(
        localId,
        localReservationId,
        member,
        localType,
        meetOwner,
        carReport,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ReservationProcess?) {
    if (value_ == null) {
      // Null values are refused here. Callers must wrap the adapter in nullSafe() to write a null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all six names in declaration order, including the nullable ones. How a null value
    // comes out is left to the delegate adapters and the writer.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("reservationId")
    stringAdapter.toJson(writer, value_.reservationId)
    writer.name("member")
    nullableMemberAdapter.toJson(writer, value_.member)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("meetOwner")
    nullableMeetOwnerAdapter.toJson(writer, value_.meetOwner)
    writer.name("carReport")
    nullableCarReportAdapter.toJson(writer, value_.carReport)
    writer.endObject()
  }
}
