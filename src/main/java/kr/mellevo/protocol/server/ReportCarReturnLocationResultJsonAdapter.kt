/*
 * Reads and writes ReportCarReturnLocationResult as a JSON object with one optional key, location.
 * The value is handled by an AddressedLocation adapter taken from the supplied Moshi. fromJson
 * skips unknown keys and records in a bitmask whether location appeared. That mask decides between
 * the primary constructor and a cached reflective one that applies the parameter's default.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.AddressedLocation
import java.lang.reflect.Constructor

public class ReportCarReturnLocationResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReportCarReturnLocationResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("location")

    private val nullableAddressedLocationAdapter: JsonAdapter<AddressedLocation?> =
        moshi.adapter(AddressedLocation::class.java, emptySet(), "location")

    @Volatile
    private var constructorRef: Constructor<ReportCarReturnLocationResult>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ReportCarReturnLocationResult)"

    override fun fromJson(reader: JsonReader): ReportCarReturnLocationResult {
        var location: AddressedLocation? = null
        // -1 has every bit set, meaning no defaulted parameter has been seen yet.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    location = nullableAddressedLocationAdapter.fromJson(reader)
                    // -2 clears bit 0, the location parameter, so an explicit JSON null still
                    // counts as present.
                    mask0 = mask0 and -2
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"location":null} makes the mask -2 and builds directly with a null
        // location. {} keeps -1 and goes through the defaults constructor instead.
        if (mask0 == -2) {
            return ReportCarReturnLocationResult(
                location = location)
        } else {
            // Looked up on first use and kept in the volatile field; concurrent first calls may
            // each look it up and store an equivalent constructor.
            val localConstructor = this.constructorRef ?:
                ReportCarReturnLocationResult::class.java.getDeclaredConstructor(AddressedLocation::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments are the location, the mask telling which parameters to default, and a null
            // marker.
            return localConstructor.newInstance(
                location,
                mask0,
                null
            )
        }
    }

    /**
     * Null values are rejected here. Otherwise location is always passed to its adapter, even when
     * it is null.
     */
    override fun toJson(writer: JsonWriter, value_: ReportCarReturnLocationResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("location")
        nullableAddressedLocationAdapter.toJson(writer, value_.location)
        writer.endObject()
    }
}
