/*
 * Reads and writes GetReservationExtendableRangeResult as a JSON object with one optional field,
 * extendableRange, and hands the Interval itself to an adapter from Moshi. fromJson records in a
 * bit mask whether the key appeared. If it did, fromJson calls the public constructor. If not, it
 * calls the defaulting constructor through reflection and caches that Constructor. toJson always
 * writes the key, even for a null value.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.Interval

class GetReservationExtendableRangeResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetReservationExtendableRangeResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("extendableRange")

  private val nullableIntervalAdapter: JsonAdapter<Interval?> = moshi.adapter(Interval::class.java,
      emptySet(), "extendableRange")

  @Volatile
  private var constructorRef: Constructor<GetReservationExtendableRangeResult>? = null

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(")
      append("GetReservationExtendableRangeResult")
      append(')')
    }

  override fun fromJson(reader: JsonReader): GetReservationExtendableRangeResult {
    var extendableRange: Interval? = null
    // Bit 0 is cleared once "extendableRange" has been read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null gives a null range rather than an error, yet it still counts as present.
          extendableRange = nullableIntervalAdapter.fromJson(reader)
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
    // For example, once the key is read, mask0 is -1 with bit 0 cleared, which is 0xfffffffe, so
    // no default is needed.
    if (mask0 == 0xfffffffe.toInt()) {
      return GetReservationExtendableRangeResult(
          extendableRange = extendableRange
      )
    }
    // Missing properties fall back to their defaults via the synthetic constructor.
    val localConstructor: Constructor<GetReservationExtendableRangeResult> = this.constructorRef
        ?: GetReservationExtendableRangeResult::class.java.getDeclaredConstructor(Interval::class.java,
            Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Passing mask0 with bit 0 still set (value -1) tells this constructor to apply the default
    // null to extendableRange.
    return localConstructor.newInstance(
        extendableRange,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetReservationExtendableRangeResult?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("extendableRange")
    nullableIntervalAdapter.toJson(writer, value_.extendableRange)
    writer.endObject()
  }
}
