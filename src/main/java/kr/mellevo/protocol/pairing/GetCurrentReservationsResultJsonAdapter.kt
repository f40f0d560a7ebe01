package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

/**
 * ```
 * // GENERATED CODE, DO NOT EDIT
 * ```
 */
public class GetCurrentReservationsResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetCurrentReservationsResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reservations")

  private val nullableListOfCurrentReservationAdapter: JsonAdapter<List<CurrentReservation>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CurrentReservation::class.java), emptySet(), "reservations")

  @Volatile
  private var constructorRef: Constructor<GetCurrentReservationsResult>? = null

  public override fun fromJson(reader: JsonReader): GetCurrentReservationsResult {
    var reservations: List<CurrentReservation>? = null
    // Bit 0 is cleared once "reservations" has been read.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          reservations = this.nullableListOfCurrentReservationAdapter.fromJson(reader)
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
    if (mask0 == 0xfffffffe.toInt()) {
      return GetCurrentReservationsResult(
        reservations = reservations
      )
    }
    // Missing values fall back to their defaults through the synthetic constructor.
    val localConstructor: Constructor<GetCurrentReservationsResult> = this.constructorRef
        ?: GetCurrentReservationsResult::class.java.getDeclaredConstructor(List::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
      reservations,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetCurrentReservationsResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservations")
    this.nullableListOfCurrentReservationAdapter.toJson(writer, value_.reservations)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(GetCurrentReservationsResult)"
}
