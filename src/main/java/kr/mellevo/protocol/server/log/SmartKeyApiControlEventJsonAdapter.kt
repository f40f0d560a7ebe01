/*
 * Converts SmartKeyApiControlEvent to and from JSON with Moshi, sending both timestamps through
 * one Int64Value adapter. Reading records which keys appeared in a bitmask. When both did, it
 * calls the plain constructor; otherwise it reflects onto the defaults constructor and caches it.
 */
package kr.mellevo.protocol.server.log

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kr.mellevo.protocol.Int64Value

public class SmartKeyApiControlEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SmartKeyApiControlEvent>() {
  /**
   * The name order fixes the selectName indexes: 0 is requestLocationTimeMs and 1 is
   * requestSmartKeyApiTimeMs.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("requestLocationTimeMs",
      "requestSmartKeyApiTimeMs")

  private val nullableInt64ValueAdapter: JsonAdapter<Int64Value?> =
      moshi.adapter(Int64Value::class.java, emptySet(), "requestLocationTimeMs")

  /**
   * Set on the first read that misses a key; concurrent first reads may each look it up, and one
   * result is kept.
   */
  @Volatile
  private var constructorRef: Constructor<SmartKeyApiControlEvent>? = null

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter").append('(').append("SmartKeyApiControlEvent").append(')') }

  public override fun fromJson(reader: JsonReader): SmartKeyApiControlEvent {
    var requestLocationTimeMs: Int64Value? = null
    var requestSmartKeyApiTimeMs: Int64Value? = null
    // A cleared bit marks a property that was read from the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          requestLocationTimeMs = nullableInt64ValueAdapter.fromJson(reader)
          // Clears bit 0, turning -1 into 0xfffffffe; an explicit JSON null still counts as read.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          requestSmartKeyApiTimeMs = nullableInt64ValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields do not fail the
          // read.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc has both low bits cleared, meaning both keys were seen, in either order.
    if (mask0 == 0xfffffffc.toInt()) {
      return SmartKeyApiControlEvent(
          requestLocationTimeMs = requestLocationTimeMs,
          requestSmartKeyApiTimeMs = requestSmartKeyApiTimeMs,
      )
    }
    // Missing properties take their defaults through the synthetic constructor
    val localConstructor: Constructor<SmartKeyApiControlEvent> = this.constructorRef
        ?: SmartKeyApiControlEvent::class.java.getDeclaredConstructor(Int64Value::class.java,
            Int64Value::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask tells the synthetic constructor which arguments get defaults. For example, reading
    // only requestLocationTimeMs leaves 0xfffffffe, so bit 1 is still set and
    // requestSmartKeyApiTimeMs defaults to null. The trailing null fills the marker parameter.
    return localConstructor.newInstance(
        requestLocationTimeMs,
        requestSmartKeyApiTimeMs,
        mask0,
        null,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SmartKeyApiControlEvent?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in the same order as options, and each value, null or not, goes through the
    // shared adapter.
    writer.name("requestLocationTimeMs")
    nullableInt64ValueAdapter.toJson(writer, value_.requestLocationTimeMs)
    writer.name("requestSmartKeyApiTimeMs")
    nullableInt64ValueAdapter.toJson(writer, value_.requestSmartKeyApiTimeMs)
    writer.endObject()
  }
}
