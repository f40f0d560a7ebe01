/*
 * Converts GetMarkerResult to and from a JSON object with one "marker" key, delegating the value
 * to Moshi's Marker adapter. While reading, a bit mask records whether the key appeared. The
 * result comes from the plain constructor when it did, or otherwise from a reflected
 * default-argument constructor cached in constructorRef.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetMarkerResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetMarkerResult>() {
    private val options = JsonReader.Options.of("marker")
    private val nullableMarkerAdapter: JsonAdapter<Marker?> = moshi.adapter(Marker::class.java, emptySet(), "marker")

    @Volatile
    private var constructorRef: Constructor<GetMarkerResult>? = null

    override fun fromJson(reader: JsonReader): GetMarkerResult? {
        reader.beginObject()
        var marker: Marker? = null
        // Starts with every bit set (-1); reading "marker" clears bit 0, giving -2, which equals
        // 1.inv().
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    marker = nullableMarkerAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Each cleared bit marks a field that was read; if all were read, no defaults are needed
        if (mask == 1.inv()) {
            return GetMarkerResult(marker)
        }
        return when (val constructor = constructorRef) {
            null -> {
                // Kotlin's default-argument constructor takes the fields, the mask and a
                // DefaultConstructorMarker, and set bits tell it which parameters to fill with
                // their defaults, here marker when the key was absent.
                constructorRef = GetMarkerResult::class.java.getDeclaredConstructor(Marker::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef?.newInstance(marker, mask, null)
            }
            else -> constructor.newInstance(marker, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetMarkerResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("marker")
        nullableMarkerAdapter.toJson(writer, value_.marker)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(GetMarkerResult)"
}
