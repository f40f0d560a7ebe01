/*
 * Converts GetMapZoomLevelsParams to and from a JSON object with location and serviceProvider
 * keys. fromJson records in a bit mask whether location appeared, because an absent location must
 * fall back to the Kotlin default of null. When location is present, the primary constructor is
 * called directly. Otherwise a synthetic defaults constructor is found by reflection and cached.
 * toJson always writes both keys, even when location is null.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.util.Objects
import kr.mellevo.protocol.Location

class GetMapZoomLevelsParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetMapZoomLevelsParams>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("location", "serviceProvider")

    private val nullableLocationAdapter: JsonAdapter<Location?> = moshi
        .adapter(Location::class.java, emptySet(), "location")

    private val mapServiceProviderAdapter: JsonAdapter<MapServiceProvider> = moshi
        .adapter(MapServiceProvider::class.java, emptySet(), "serviceProvider")

    /**
     * Volatile, so a constructor looked up on one thread is seen by other threads. A race between
     * threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GetMapZoomLevelsParams>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetMapZoomLevelsParams)"
    }

    override fun fromJson(reader: JsonReader): GetMapZoomLevelsParams {
        var location: Location? = null
        var serviceProvider: MapServiceProvider? = null
        // Starts with every bit set. Bit 0 stands for location and is cleared when that key is
        // read, so a mask still at -1 means location was absent and needs its default.
        var mask0 = -1

        reader.beginObject()

        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    location = nullableLocationAdapter.fromJson(reader)
                    // Clearing bit 0 (-1 and -2 gives 0xfffffffe) marks location as supplied, even
                    // when its JSON value is null.
                    mask0 = mask0 and -2
                }
                1 -> {
                    serviceProvider = mapServiceProviderAdapter.fromJson(reader) ?: throw unexpectedNull("serviceProvider", "serviceProvider", reader)
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Location was present, so no default is needed and the primary constructor is used
        if (mask0 == 0xfffffffe.toInt()) {
            return GetMapZoomLevelsParams(
                location = location,
                serviceProvider = serviceProvider
                    ?: throw missingProperty("serviceProvider", "serviceProvider", reader)
            )
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor = GetMapZoomLevelsParams::class.java.getDeclaredConstructor(
                    Location::class.java, MapServiceProvider::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // The mask tells the defaults constructor which parameters to replace with their
            // defaults, and the null fills the marker parameter. A missing serviceProvider still
            // throws before the call.
            return localConstructor!!.newInstance(
                location,
                serviceProvider ?: throw missingProperty("serviceProvider", "serviceProvider", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetMapZoomLevelsParams?) {
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("location")
        nullableLocationAdapter.toJson(writer, value_!!.location)
        writer.name("serviceProvider")
        mapServiceProviderAdapter.toJson(writer, value_.serviceProvider)
        writer.endObject()
    }
}
