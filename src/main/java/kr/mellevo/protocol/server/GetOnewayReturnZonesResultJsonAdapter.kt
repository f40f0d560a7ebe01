/*
 * Reads and writes GetOnewayReturnZonesResult as JSON with Moshi, handing the zones array to a
 * List adapter that is built once. fromJson tracks in a one-bit mask whether zones appeared. If it
 * did, the plain constructor is called; if not, a cached reflective constructor lets Kotlin apply
 * the default. toJson writes the single zones key.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class GetOnewayReturnZonesResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetOnewayReturnZonesResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("zones")

    /**
     * Built from a parameterized type so that Moshi resolves ZoneCompact as the element type
     * rather than treating the value as a raw List.
     */
    private val nullableListOfZoneCompactAdapter: JsonAdapter<List<ZoneCompact>?> =
            moshi.adapter(
            Types.newParameterizedType(List::class.java, ZoneCompact::class.java), emptySet(),
            "zones")

    /**
     * Shared across calls and threads, and looked up lazily only when the zones key is missing.
     */
    @Volatile
    private var constructorRef: Constructor<GetOnewayReturnZonesResult>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("GetOnewayReturnZonesResult").append(')')
    }

    override fun fromJson(reader: JsonReader): GetOnewayReturnZonesResult {
        var zones: List<ZoneCompact>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    zones = nullableListOfZoneCompactAdapter.fromJson(reader)
                    // Clears bit 0 even for a JSON null, so an explicit null and a missing key
                    // take different constructor paths, although both leave zones null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with zones present, -1 and 0xfffffffe leaves 0xfffffffe, which matches here.
        if (mask0 == 0xfffffffe.toInt()) {
            return GetOnewayReturnZonesResult(
                    zones = zones
            )
        } else {
            val localConstructor: Constructor<GetOnewayReturnZonesResult> = this.constructorRef ?:
                    GetOnewayReturnZonesResult::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Reached for an object with no zones key, such as {}. The mask of -1 tells the
            // synthetic constructor to use the default for zones.
            return localConstructor.newInstance(
                zones,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetOnewayReturnZonesResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("zones")
        nullableListOfZoneCompactAdapter.toJson(writer, value_.zones)
        writer.endObject()
    }
}
