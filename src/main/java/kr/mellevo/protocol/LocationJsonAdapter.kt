/*
 * Converts Location to and from a JSON object with "lng" and "lat" number fields. Reading gathers
 * each field into a nullable local, skips unknown names, and builds the Location only after the
 * object closes, so the order of fields in the input doesn't matter.
 */
package kr.mellevo.protocol

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Location>() {

  /**
   * Index 0 is "lng" and 1 is "lat"; the when branches in fromJson rely on this order.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("lng", "lat")

  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter<Double>(Double::class.javaPrimitiveType,
      emptySet(), "lng")

  override fun toString(): String = "GeneratedJsonAdapter(Location)"

  override fun fromJson(reader: JsonReader): Location {
    var lng: Double? = null
    var lat: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"lng":1,"alt":5,"lat":2}, "alt" yields -1 and is skipped together with its value.
      when (reader.selectName(options)) {
        0 -> {
          lng = doubleAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("lng", "lng", reader)
        }
        1 -> {
          lat = doubleAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("lat", "lat", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field never seen leaves its local null and throws here; a repeated field keeps its last
    // value.
    return Location(
        lng = lng ?: throw Util.missingProperty("lng", "lng", reader),
        lat = lat ?: throw Util.missingProperty("lat", "lat", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Location?) {
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("lng")
    doubleAdapter.toJson(writer, value_.lng)
    writer.name("lat")
    doubleAdapter.toJson(writer, value_.lat)
    writer.endObject()
  }
}
