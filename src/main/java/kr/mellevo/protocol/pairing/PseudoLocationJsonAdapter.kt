/*
 * Converts PseudoLocation to and from JSON objects, passing each property to an adapter taken from
 * the given Moshi when the adapter is created. fromJson collects fields by their index in options
 * and rejects explicit nulls for radius and displayName. It then builds the object with the plain
 * constructor or with the defaults constructor, depending on whether location appeared. toJson
 * writes all three names every time, including location when it is null.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.Location
import java.lang.reflect.Constructor

public class PseudoLocationJsonAdapter(moshi: Moshi) : JsonAdapter<PseudoLocation>() {
    /**
     * The index order (0 location, 1 radius, 2 displayName) is what selectName returns and what
     * the when branches match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("location", "radius",
            "displayName")

    private val nullableLocationAdapter: JsonAdapter<Location?> = moshi.adapter(Location::class.java,
            emptySet(), "location")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "radius")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "displayName")

    @Volatile
    private var constructorRef: Constructor<PseudoLocation>? = null

    override public fun toString(): String = "GeneratedJsonAdapter(PseudoLocation)"

    override public fun fromJson(reader: JsonReader): PseudoLocation {
        var location: Location? = null
        var radius: Int? = null
        var displayName: String? = null
        // A set bit 0 means location was absent and its default should be used. All bits start set
        // (-1).
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    location = nullableLocationAdapter.fromJson(reader)
                    // Bit 0 is cleared even when the JSON value is null, so an explicit null
                    // location counts as present.
                    _mask0 = _mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    radius = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("radius",
                            "radius", reader)
                }
                2 -> {
                    displayName = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("displayName", "displayName", reader)
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals this value only if location appeared, and then the plain constructor
        // suffices. For example, {"radius":5,"displayName":"a"} leaves the mask at -1 and takes
        // the else branch.
        if (_mask0 == 0xfffffffe.toInt()) {
            return PseudoLocation(
                location = location,
                radius = radius ?: throw Util.missingProperty("radius", "radius", reader),
                displayName = displayName ?: throw Util.missingProperty("displayName",
                        "displayName", reader)
            )
        } else {
            // The defaults constructor takes the three properties, the mask and a marker. Set bits
            // in the mask tell it which parameters get their default values.
            val localConstructor: Constructor<PseudoLocation> = this.constructorRef ?:
                    PseudoLocation::class.java.getDeclaredConstructor(Location::class.java,
                    Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                location,
                radius ?: throw Util.missingProperty("radius", "radius", reader),
                displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
                _mask0,
                null
            )
        }
    }

    override public fun toJson(writer: JsonWriter, value_: PseudoLocation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("location")
        nullableLocationAdapter.toJson(writer, value_.location)
        writer.name("radius")
        intAdapter.toJson(writer, value_.radius)
        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.endObject()
    }
}
