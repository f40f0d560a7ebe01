/*
 * Converts GetZonesParams to and from JSON using the keys "interval", "center", "radius" and
 * "carClassIds", and delegates each value to an adapter obtained from Moshi. toJson writes all
 * four keys in a fixed order. fromJson records in a bitmask which of the defaulted keys were read
 * and requires radius to be present. It then either calls the primary constructor directly or uses
 * a cached reflective constructor that fills in defaults for the keys that were absent.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.Interval
import kr.mellevo.protocol.Location

@Suppress("UNUSED")
class GetZonesParamsJsonAdapter(
  moshi: Moshi,
): JsonAdapter<GetZonesParams>() {

  /**
   * The index order here must match the when branches in fromJson: 0 is interval, 1 center, 2
   * radius, 3 carClassIds. selectName returns -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("interval", "center", "radius", "carClassIds")

  private val nullableIntervalAdapter: JsonAdapter<Interval?> = moshi.adapter(
    Interval::class.java,
    emptySet(),
    "interval",
  )

  private val nullableLocationAdapter: JsonAdapter<Location?> = moshi.adapter(
    Location::class.java,
    emptySet(),
    "center",
  )

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
    Double::class.javaPrimitiveType!!,
    emptySet(),
    "radius",
  )

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
    Types.newParameterizedType(List::class.java, String::class.java),
    emptySet(),
    "carClassIds",
  )

  @Volatile private var constructorRef: Constructor<GetZonesParams>? = null

  override fun toString(): String = "GeneratedJsonAdapter(GetZonesParams)"

  override fun toJson(writer: JsonWriter, value: GetZonesParams?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("interval")
    nullableIntervalAdapter.toJson(writer, value.interval)
    writer.name("center")
    nullableLocationAdapter.toJson(writer, value.center)
    writer.name("radius")
    doubleAdapter.toJson(writer, value.radius)
    writer.name("carClassIds")
    nullableListOfStringAdapter.toJson(writer, value.carClassIds)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): GetZonesParams {
    // Bit 0 tracks interval, bit 1 center and bit 3 carClassIds, and each is cleared when its key
    // is read. Bit 2 belongs to radius, which has no default, so it is never cleared.
    var mask: Int = -1
    var interval: Interval? = null
    var center: Location? = null
    var radius: Double? = null
    var carClassIds: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          interval = nullableIntervalAdapter.fromJson(reader)
          mask = mask and 4294967294L.toInt()
        }
        1 -> {
          center = nullableLocationAdapter.fromJson(reader)
          mask = mask and 4294967293L.toInt()
        }
        2 -> {
          // An explicit JSON null for radius throws here instead of being stored, because the
          // property is a non-null Double.
          radius = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("radius", "radius",
              reader)
        }
        3 -> {
          carClassIds = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and 4294967287L.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The value -12 has every bit set except bits 0, 1 and 3, so it matches only when all three
    // optional keys were read. Input such as {"radius": 5.0} leaves mask at -1 and goes to the
    // reflective path instead.
    if (mask == 4294967284L.toInt()) {
      return GetZonesParams(
        interval = interval,
        center = center,
        radius = radius ?: throw Util.missingProperty("radius", "radius", reader),
        carClassIds = carClassIds,
      )
    }
    // A missing radius throws missingProperty before any object is built. The mask passed to the
    // synthetic constructor tells it which parameters should take their declared defaults.
    return constructorRef?.newInstance(interval, center, radius ?: throw Util.missingProperty("radius", "radius",
        reader), carClassIds, mask, null) ?: GetZonesParams::class.java
      .getDeclaredConstructor(Interval::class.java, Location::class.java, Double::class.javaPrimitiveType,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      .also { constructorRef = it }
      .newInstance(interval, center, radius ?: throw Util.missingProperty("radius", "radius", reader),
          carClassIds, mask, null)
  }
}
