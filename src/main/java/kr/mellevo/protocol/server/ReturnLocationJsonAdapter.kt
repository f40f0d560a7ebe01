/*
 * Converts ReturnLocation to and from JSON objects with Moshi. fromJson reads location and
 * returnRadius through nested adapters and tracks in a one-bit mask whether location appeared.
 * Depending on that bit, it calls the primary constructor or a reflectively found
 * default-arguments constructor. returnRadius must be present and non-null. toJson always writes
 * both names in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import kr.mellevo.protocol.Location
import java.lang.reflect.Constructor

class ReturnLocationJsonAdapter(moshi: Moshi) : JsonAdapter<ReturnLocation>() {
    /**
     * Indices returned by selectName, 0 for location and 1 for returnRadius, drive the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("location", "returnRadius")

    private val nullableLocationAdapter: JsonAdapter<Location?> = moshi.adapter(Location::class.java,
            emptySet(), "location")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "returnRadius")

    /**
     * Caches the default-arguments constructor after its first lookup, visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ReturnLocation>? = null

    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter").append('(').append("ReturnLocation").append(')') }

    override fun fromJson(reader: JsonReader): ReturnLocation {
        var location: Location? = null
        var returnRadius: Int? = null
        // Bit 0 is cleared when location is read; a bit still set makes the default-arguments
        // constructor use location's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    location = nullableLocationAdapter.fromJson(reader)
                    // Cleared even for an explicit null, which then passes null directly.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // A JSON null throws here; a missing key throws only after the object is closed.
                1 -> returnRadius = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "returnRadius", "returnRadius", reader)
            }
        }
        reader.endObject()
        // 0xfffffffe means location appeared, so both values go straight to the constructor.
        if (mask0 == 0xfffffffe.toInt()) {
            return ReturnLocation(
                    location = location,
                    returnRadius = returnRadius ?: throw missingProperty("returnRadius",
                            "returnRadius", reader)
            )
        } else {
            // Example: {"returnRadius": 50} leaves mask0 at -1, so this branch builds
            // ReturnLocation with location's default of null and returnRadius 50.
            val localConstructorRef = constructorRef
            val constructorRef: Constructor<ReturnLocation> =
                    localConstructorRef ?: ReturnLocation::class.java.getDeclaredConstructor(Location::class.java,
                    Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
                    it}
            // Arguments follow the synthetic signature: location, returnRadius, mask, then null
            // for the marker.
            return constructorRef.newInstance(
                    location,
                    returnRadius ?: throw missingProperty("returnRadius", "returnRadius", reader),
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReturnLocation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("location")
        nullableLocationAdapter.toJson(writer, value_.location)
        writer.name("returnRadius")
        intAdapter.toJson(writer, value_.returnRadius)
        writer.endObject()
    }
}
