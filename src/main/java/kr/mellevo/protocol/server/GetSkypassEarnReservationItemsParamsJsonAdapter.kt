/*
 * Moshi adapter for GetSkypassEarnReservationItemsParams, whose two properties both default to
 * null. When reading, it records in a bitmask which keys were present. If both appeared, it calls
 * the ordinary constructor. Otherwise it calls the Kotlin defaults constructor through reflection
 * and caches that constructor after the first lookup. When writing, it emits both names and passes
 * possibly-null values to the nullable adapters.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.Int32Value
import kr.mellevo.protocol.StringValue

public class GetSkypassEarnReservationItemsParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetSkypassEarnReservationItemsParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("limit", "nextToken")

    private val nullableInt32ValueAdapter: JsonAdapter<Int32Value?> = moshi.adapter(
        Int32Value::class.java,
        emptySet(),
        "limit"
    )

    private val nullableStringValueAdapter: JsonAdapter<StringValue?> = moshi.adapter(
        StringValue::class.java,
      emptySet(),
        "nextToken"
    )

    // Cached synthetic constructor taking the defaults mask, used when some properties are absent.
    @Volatile
    private var constructorRef: Constructor<GetSkypassEarnReservationItemsParams>? = null

    override fun fromJson(reader: JsonReader): GetSkypassEarnReservationItemsParams {
    var limit: Int32Value? = null
    var nextToken: StringValue? = null
    // Bit cleared for each property read from JSON; set bits fall back to defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          limit = nullableInt32ValueAdapter.fromJson(reader)
          // Clears bit 0 to mark limit as seen. For example, an object with only limit turns mask
          // -1 into -2.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          nextToken = nullableStringValueAdapter.fromJson(reader)
          // Clears bit 1 to mark nextToken as seen, even when its JSON value is null.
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
    // 0xfffffffc means both low bits are cleared, so every property came from JSON and no default
    // needs applying.
    if (mask0 == 0xfffffffc.toInt()) {
      return GetSkypassEarnReservationItemsParams(
        limit = limit,
        nextToken = nextToken
      )
    }
    // The parameter list follows the defaults constructor: the two properties, then the int mask,
    // then the marker type.
    val localConstructor: Constructor<GetSkypassEarnReservationItemsParams> = this.constructorRef
      ?: GetSkypassEarnReservationItemsParams::class.java.getDeclaredConstructor(
        Int32Value::class.java,
        StringValue::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
    // Bits still set in the mask tell the constructor which arguments to replace with defaults,
    // and the trailing null fills the marker slot. For example, {} leaves the mask at -1, so both
    // properties take their null defaults.
    return localConstructor.newInstance(
      limit,
      nextToken,
      mask0,
      null
    )
  }

    override fun toJson(writer: JsonWriter, value: GetSkypassEarnReservationItemsParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    writer.beginObject()
    writer.name("limit")
    nullableInt32ValueAdapter.toJson(writer, value.limit)
    writer.name("nextToken")
    nullableStringValueAdapter.toJson(writer, value.nextToken)
    writer.endObject()
  }

    public override fun toString(): String = buildString (capacity = 58) {
        append("GeneratedJsonAdapter(").append("GetSkypassEarnReservationItemsParams").append(')')
    }
}
