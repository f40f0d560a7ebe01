/*
 * Converts GetZoneResult to and from JSON with Moshi, passing the zone field to a ZoneCompact
 * adapter obtained from the given Moshi. Reading uses a bitmask to track whether zone appeared,
 * then builds the result directly or through a reflectively found constructor that applies
 * defaults.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.server.ZoneCompact
import java.lang.reflect.Constructor

class GetZoneResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetZoneResult>() {

  private val options: JsonReader.Options = JsonReader.Options.of("zone")

  private val nullableZoneCompactAdapter: JsonAdapter<ZoneCompact?> =
      moshi.adapter(ZoneCompact::class.java, emptySet(), "zone")

  override fun toString(): String = "GeneratedJsonAdapter(GetZoneResult)"

  override fun fromJson(reader: JsonReader): GetZoneResult {
    var zone: ZoneCompact? = null
    // Bit 0 set means zone has not been read; -1 starts with every bit set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          zone = nullableZoneCompactAdapter.fromJson(reader)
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
    // True only if zone was read; for input {} mask0 stays -1, so the branch below fills in zone's
    // default.
    return if (mask0 == 0xfffffffe.toInt()) {
      GetZoneResult(
          zone = zone
      )
    } else {
      // Found by reflection once, then cached; the mask passed to it marks which parameters take
      // their defaults.
      val localConstructor = this.constructorRef ?:
          GetZoneResult::class.java.getDeclaredConstructor(
              ZoneCompact::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      localConstructor.newInstance(
          zone,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GetZoneResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("zone")
    nullableZoneCompactAdapter.toJson(writer, value_.zone)
    writer.endObject()
  }

  @Volatile
  private var constructorRef: Constructor<GetZoneResult>? = null

}
