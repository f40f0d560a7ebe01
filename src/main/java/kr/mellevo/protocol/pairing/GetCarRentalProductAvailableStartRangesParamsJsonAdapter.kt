/*
 * Converts GetCarRentalProductAvailableStartRangesParams to and from JSON objects with the keys
 * carId, startRange and reservationId. Each key is handled by a delegate adapter taken from Moshi
 * at construction. fromJson records in a bit mask which optional keys appeared. It then either
 * calls the constructor directly or uses a cached reflective constructor, so that absent keys fall
 * back to the class's defaults.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.Interval
import kr.mellevo.protocol.StringValue
import java.lang.reflect.Constructor

@Suppress("LongMethod")
internal class GetCarRentalProductAvailableStartRangesParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetCarRentalProductAvailableStartRangesParams>() {
  public override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("GetCarRentalProductAvailableStartRangesParams").append(')') }

  /**
   * selectName returns positions in this list, so reordering the names changes which branch in
   * fromJson reads which key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("carId", "startRange",
      "reservationId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "carId")

  private val nullableIntervalAdapter: JsonAdapter<Interval?> =
      moshi.adapter(Interval::class.java, emptySet(), "startRange")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, emptySet(), "reservationId")

  @Volatile
  private var constructorRef:
      Constructor<GetCarRentalProductAvailableStartRangesParams>? = null

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): GetCarRentalProductAvailableStartRangesParams {
    var carId: String? = null
    var startRange: Interval? = null
    var reservationId: StringValue? = null
    // All bits start set, and a set bit makes the defaults constructor use that parameter's
    // default. Reading startRange clears bit 1 and reading reservationId clears bit 2, even when
    // the JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys not in options are dropped together with their values.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null for carId fails here, while a missing carId key fails later with
          // missingProperty.
          carId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carId", "carId",
              reader)
        }
        1 -> {
          startRange = nullableIntervalAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          reservationId = nullableStringValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // This matches only when both optional keys were read. For example, JSON with just carId and
    // startRange leaves 0xfffffffd, so the reflective path runs and reservationId gets its
    // default.
    if (mask0 == 0xfffffff9.toInt()) {
      return GetCarRentalProductAvailableStartRangesParams(
          carId = carId ?: throw Util.missingProperty("carId", "carId", reader),
          startRange = startRange,
          reservationId = reservationId
      )
    } else {
      // The synthetic constructor takes the three values, the mask and a marker passed as null. It
      // is cached after the first lookup, though simultaneous first calls may each look it up.
      val localConstructor: Constructor<GetCarRentalProductAvailableStartRangesParams> =
          this.constructorRef ?:
          GetCarRentalProductAvailableStartRangesParams::class.java.getDeclaredConstructor(
          String::class.java,
          Interval::class.java,
          StringValue::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      return localConstructor.newInstance(
          carId ?: throw Util.missingProperty("carId", "carId", reader),
          startRange,
          reservationId,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter,
      value_: GetCarRentalProductAvailableStartRangesParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carId")
    stringAdapter.toJson(writer, value_.carId)
    writer.name("startRange")
    nullableIntervalAdapter.toJson(writer, value_.startRange)
    writer.name("reservationId")
    nullableStringValueAdapter.toJson(writer, value_.reservationId)
    writer.endObject()
  }
}
