/*
 * Converts GetZoneResult to and from a JSON object with a single "zone" key, and hands the nested
 * value to a Zone adapter obtained from Moshi. While reading, fromJson records in a bitmask
 * whether "zone" appeared. If it did, the primary constructor is called directly; if not, a cached
 * reflective constructor receives the mask so the class supplies its own default for zone. Unknown
 * keys are skipped.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNUSED")
class GetZoneResultJsonAdapter(
  moshi: Moshi,
): JsonAdapter<GetZoneResult>() {

  private val options: JsonReader.Options = JsonReader.Options.of("zone")

  private val nullableZoneAdapter: JsonAdapter<Zone?> = moshi.adapter(
    Zone::class.java,
    emptySet(),
    "zone",
  )

  /**
   * Filled on the first read that lacks "zone" and reused afterwards, so getDeclaredConstructor is
   * not looked up again on each such read.
   */
  @Volatile private var constructorRef: Constructor<GetZoneResult>? = null

  override fun toString(): String = "GeneratedJsonAdapter(GetZoneResult)"

  override fun toJson(writer: JsonWriter, value: GetZoneResult?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("zone")
    nullableZoneAdapter.toJson(writer, value.zone)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): GetZoneResult {
    // Every bit starts set, and bit 0 is cleared once "zone" is read; for example, {"zone": null}
    // leaves mask at -2 and takes the direct constructor with a null zone.
    var mask = -1
    var zone: Zone? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          zone = nullableZoneAdapter.fromJson(reader)
          mask = mask and 4294967294L.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask == 4294967294L.toInt()) {
      return GetZoneResult(
        zone = zone,
      )
    }
    // Reached only when "zone" was absent: the mask still has bit 0 set, which tells the
    // constructor that takes the mask and marker to use zone's declared default.
    return constructorRef?.newInstance(zone, mask, null) ?: GetZoneResult::class.java
      .getDeclaredConstructor(Zone::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      .also { constructorRef = it }
      .newInstance(zone, mask, null)
  }
}
