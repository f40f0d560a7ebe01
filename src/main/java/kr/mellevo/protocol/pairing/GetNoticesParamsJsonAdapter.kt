/*
 * Reads and writes GetNoticesParams as a JSON object with "limit" and "nextToken" keys, passing
 * each value to the Moshi adapter for its wrapper type. fromJson clears one bit of mask1 per key
 * it finds. The mask then chooses between the ordinary constructor and a default-argument
 * constructor, which is looked up once by reflection and kept in constructorRef. toJson always
 * writes both keys in the same order.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

import java.lang.reflect.Constructor

import kr.mellevo.protocol.Int32Value
import kr.mellevo.protocol.StringValue

class GetNoticesParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetNoticesParams>() {
  /**
   * Index 0 is "limit" and 1 is "nextToken"; the when branches below match these positions, so
   * reordering the names would swap the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("limit", "nextToken")
  private val nullableInt32ValueAdapter: JsonAdapter<Int32Value?> =
    moshi.adapter(Int32Value::class.java, emptySet<Annotation>(), "limit")
  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
    moshi.adapter(StringValue::class.java, emptySet<Annotation>(), "nextToken")

  /**
   * Cached after the first reflective lookup; volatile so other threads see it, and a racing
   * duplicate lookup stores an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<GetNoticesParams>? = null

  override fun toString(): String = "GeneratedJsonAdapter(GetNoticesParams)"

  override fun fromJson(reader: JsonReader): GetNoticesParams {
    var limit: Int32Value? = null
    var nextToken: StringValue? = null
    // A cleared bit marks a property read from JSON; set bits let the
    // synthetic constructor fill in the default value.
    var mask1: Int = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys not in options, for example from a newer server, are dropped without affecting
          // mask1.
          reader.skipName()
          reader.skipValue()
          continue
        }

        0 -> {
          limit = nullableInt32ValueAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffe.toInt()
        }

        1 -> {
          nextToken = nullableStringValueAdapter.fromJson(reader)
          // Bit 1 belongs to nextToken and bit 0 to limit, so a repeated key only overwrites its
          // value and re-clears the same bit.
          mask1 = mask1 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()

    // Example: with both keys, -1 & 0xfffffffe & 0xfffffffd = 0xfffffffc, so the direct
    // constructor runs; with only "limit", mask1 stays 0xfffffffe and bit 1 makes nextToken take
    // its default.
    if (mask1 == 0xfffffffc.toInt()) {
      return GetNoticesParams(
        limit = limit,
        nextToken = nextToken
      )
    } else {
      val localConstructor = constructorRef ?:
        GetNoticesParams::class.java.getDeclaredConstructor(
          Int32Value::class.java,
          StringValue::class.java,
          /* p3 */ Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { constructorRef = it }
      // Passing mask1 lets the synthetic constructor use defaults for exactly the parameters whose
      // bits are still set.
      return localConstructor.newInstance(
        limit, nextToken, mask1,
        /* DefaultConstructorMarker */ null)
    }

  }

  override fun toJson(writer: JsonWriter, value_: GetNoticesParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both names are written on every call, whatever their values.
    writer.beginObject()
    writer.name("limit")
    nullableInt32ValueAdapter.toJson(writer, value_.limit)
    writer.name("nextToken")
    nullableStringValueAdapter.toJson(writer, value_.nextToken)
    writer.endObject()
  }
}
