/*
 * Converts reservation parameters to and from JSON, delegating each property to a Moshi adapter
 * obtained once at construction. Reading collects the values and records in a bit mask which
 * optional ones appeared. It then calls the plain constructor when both appeared, or a reflective
 * defaults constructor otherwise. Writing emits all three names in order.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kr.mellevo.protocol.Interval
import kr.mellevo.protocol.StringValue

class ReserveCarRentalParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReserveCarRentalParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("carId",
      "interval",
      "tag")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "carId")

  private val nullableIntervalAdapter: JsonAdapter<Interval?> = moshi.adapter(Interval::class.java,
      emptySet(), "interval")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, emptySet(), "tag")

  /**
   * Caches the reflectively found defaults constructor so later reads reuse it instead of
   * repeating the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ReserveCarRentalParams>? = null

  override fun fromJson(reader: JsonReader): ReserveCarRentalParams {
    var carId: String? = null
    var interval: Interval? = null
    var tag: StringValue? = null
    // Starts with every bit set; bit 1 stands for interval and bit 2 for tag, and clearing a bit
    // marks that property as supplied.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null carId fails here, while an absent carId is detected only after the
          // object ends.
          carId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carId", "carId",
              reader)
        }
        1 -> {
          interval = nullableIntervalAdapter.fromJson(reader)
          // Cleared even when the JSON value is null, since null was still given explicitly.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          tag = nullableStringValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 is -1 with bits 1 and 2 cleared, meaning both optional properties were read; with
    // only interval present the mask is 0xfffffffd and tag falls back to its default.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ReserveCarRentalParams(
          carId = carId ?: throw Util.missingProperty("carId", "carId", reader),
          interval = interval,
          tag = tag)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ReserveCarRentalParams> =
          this.constructorRef ?: ReserveCarRentalParams::class.java.getDeclaredConstructor(
          String::class.java, Interval::class.java, StringValue::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing mask and null marker let the synthetic constructor apply defaults for the
      // parameters whose bits remain set.
      return localConstructor.newInstance(
          carId ?: throw Util.missingProperty("carId", "carId", reader),
          interval,
          tag,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ReserveCarRentalParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carId")
    stringAdapter.toJson(writer, value_.carId)
    writer.name("interval")
    nullableIntervalAdapter.toJson(writer, value_.interval)
    writer.name("tag")
    nullableStringValueAdapter.toJson(writer, value_.tag)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ReserveCarRentalParams)"
}
