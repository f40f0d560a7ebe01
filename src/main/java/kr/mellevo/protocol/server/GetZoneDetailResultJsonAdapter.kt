/*
 * Converts GetZoneDetailResult to and from a JSON object with one optional "zoneDetail" field,
 * handing the nested value to a nullable ZoneDetail adapter obtained from Moshi. While reading, a
 * bitmask records whether the field appeared. If it did, the primary constructor is called
 * directly; otherwise the defaults constructor is looked up reflectively, cached, and left to
 * apply the class's own default. Writing always emits the field name.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GetZoneDetailResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetZoneDetailResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("zoneDetail")

  private val nullableZoneDetailAdapter: JsonAdapter<ZoneDetail?> = moshi.adapter(ZoneDetail::class.java,
      emptySet(), "zoneDetail")

  /**
   * Cached defaults constructor; concurrent first reads may each look it up, and later reads reuse
   * the stored one.
   */
  @Volatile
  private var constructorRef: Constructor<GetZoneDetailResult>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("GetZoneDetailResult").append(')')
    }

  override fun fromJson(reader: JsonReader): GetZoneDetailResult {
    var zoneDetail: ZoneDetail? = null
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          zoneDetail = nullableZoneDetailAdapter.fromJson(reader)
          // Clearing bit 0 marks zoneDetail as supplied, even when the JSON value is null. For
          // example, -1 (all bits set) becomes 0xfffffffe, which is the value the check after the
          // loop looks for.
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

    // If the key never appeared, the mask is still -1, so the reflective path runs.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      GetZoneDetailResult(
          zoneDetail = zoneDetail
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<GetZoneDetailResult> = this.constructorRef ?:
          GetZoneDetailResult::class.java.getDeclaredConstructor(ZoneDetail::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // The synthetic constructor uses the declared default for each parameter whose mask bit is
      // still set; the trailing null fills the marker parameter.
      localConstructor.newInstance(
          zoneDetail,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GetZoneDetailResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("zoneDetail")
    nullableZoneDetailAdapter.toJson(writer, value_.zoneDetail)
    writer.endObject()
  }
}
