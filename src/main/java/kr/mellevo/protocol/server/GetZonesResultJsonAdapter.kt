/*
 * Reads and writes GetZonesResult as a JSON object with one zones key, handing the list itself to
 * the adapter Moshi supplies for List<Zone>. fromJson notes in a bit mask whether zones appeared.
 * If it did, fromJson calls the primary constructor. Otherwise it uses a reflective defaults
 * constructor, which it looks up once and caches.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * {
 *   zones: [ ... ]
 * }
 * ```
 */
internal class GetZonesResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetZonesResult>() {
  /**
   * Filled on first lookup; concurrent first calls may each look the constructor up before one of
   * them stores it.
   */
  @Volatile
  private var constructorRef: Constructor<GetZonesResult>? = null

  private val options = JsonReader.Options.of("zones")
  private val nullableListOfZoneAdapter: JsonAdapter<List<Zone>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Zone::class.java), emptySet(), "zones")

  override fun toString(): String = "GeneratedJsonAdapter(GetZonesResult)"

  override fun fromJson(reader: JsonReader): GetZonesResult {
    var zones: List<Zone>? = null
    // Bit cleared for every property that was present in the JSON.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          zones = nullableListOfZoneAdapter.fromJson(reader)
          // The mask goes from -1 to -2 (0xfffffffe); an explicit JSON null also clears the bit
          // and leads to GetZonesResult(null) directly.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    if (mask0 == 0xfffffffe.toInt()) {
      return GetZonesResult(zones)
    }
    // Missing properties fall back to their defaults through the synthetic constructor.
    val localConstructor: Constructor<GetZonesResult> = this.constructorRef
        ?: GetZonesResult::class.java.getDeclaredConstructor(
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // mask0 is still -1 here, so bit 0 is set and the constructor applies the default for zones;
    // the trailing null fills the marker parameter.
    return localConstructor.newInstance(zones, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: GetZonesResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("zones")
    nullableListOfZoneAdapter.toJson(writer, value_.zones)
    writer.endObject()
  }
}
