/*
 * Reads and writes GetMapProviderResult as a JSON object holding one mapServiceProvider field. The
 * enum's own encoding is left to an adapter obtained from the Moshi instance. fromJson walks the
 * object's names, keeps the last mapServiceProvider value and skips any other key. It fails if
 * that field is absent or null, and toJson refuses a null result.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.util.Objects

class GetMapProviderResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetMapProviderResult>() {

    /**
     * Pre-encoded key list, so selectName can match names by index. Index 0 is mapServiceProvider,
     * and any other key gives -1, which falls to the skip branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("mapServiceProvider")

    private val mapServiceProviderAdapter: JsonAdapter<MapServiceProvider> = moshi
        .adapter(MapServiceProvider::class.java, emptySet(), "mapServiceProvider")

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetMapProviderResult)"
    }

    override fun fromJson(reader: JsonReader): GetMapProviderResult {
        var mapServiceProvider: MapServiceProvider? = null

        reader.beginObject()

        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    mapServiceProvider = mapServiceProviderAdapter.fromJson(reader) ?: throw unexpectedNull("mapServiceProvider", "mapServiceProvider", reader)
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Checked after endObject, so a missing key is reported only once the whole object has
        // been consumed. An explicit JSON null was already rejected inside the loop.
        if (mapServiceProvider == null) {
            throw missingProperty("mapServiceProvider", "mapServiceProvider", reader)
        }

        return GetMapProviderResult(
            mapServiceProvider = mapServiceProvider
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetMapProviderResult?) {
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("mapServiceProvider")
        mapServiceProviderAdapter.toJson(writer, value_!!.mapServiceProvider)
        writer.endObject()
    }
}
