/*
 * Converts MapState to and from a JSON object with the keys latLng, zoomLevel and diagonal.
 * Reading matches each key against a prebuilt option table. The location goes through Moshi's
 * Location adapter, and both numbers share one Double adapter. MapState is built only after the
 * object closes. Writing emits the three keys in a fixed order.
 */
package kr.mellevo.common.map.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.Location

class MapStateJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MapState>() {

    /**
     * Key order fixes the indices selectName returns: 0 latLng, 1 zoomLevel, 2 diagonal, and -1
     * for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("latLng", "zoomLevel", "diagonal")

    private val latLngAdapter: JsonAdapter<Location> = moshi.adapter(Location::class.java, emptySet(), "latLng")

    /**
     * Reused for both zoomLevel and diagonal because both are Double.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "zoomLevel")

    override fun fromJson(reader: JsonReader): MapState {
        var latLng: Location? = null
        var zoomLevel: Double? = null
        var diagonal: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws immediately instead of leaving the field unset, and
                // a repeated key overwrites the earlier value.
                0 -> latLng = latLngAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "latLng",
                    "latLng",
                    reader
                )
                1 -> zoomLevel = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "zoomLevel",
                    "zoomLevel",
                    reader
                )
                2 -> diagonal = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "diagonal",
                    "diagonal",
                    reader
                )
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared leaves its local null, which throws here; for example, an
        // object with only latLng and zoomLevel fails on diagonal.
        return MapState(
            latLng = latLng ?: throw Util.missingProperty("latLng", "latLng", reader),
            zoomLevel = zoomLevel ?: throw Util.missingProperty("zoomLevel", "zoomLevel", reader),
            diagonal = diagonal ?: throw Util.missingProperty("diagonal", "diagonal", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MapState?) {
        // Only non-null values are accepted; a nullable write needs this adapter wrapped with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latLng")
        latLngAdapter.toJson(writer, value_.latLng)
        writer.name("zoomLevel")
        doubleAdapter.toJson(writer, value_.zoomLevel)
        writer.name("diagonal")
        doubleAdapter.toJson(writer, value_.diagonal)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MapState)"
    }
}
