/*
 * Converts CarReportRequest to and from a JSON object with a single images key, and hands the list
 * itself to an adapter obtained from the given Moshi. While reading, fromJson records in a bitmask
 * whether images appeared. If it did, the primary constructor is called directly. Otherwise the
 * synthetic defaults constructor is found by reflection and cached in constructorRef.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CarReportRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CarReportRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("images")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "images")

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("CarReportRequest").append(')') }

    override fun fromJson(reader: JsonReader): CarReportRequest {
        var images: List<String>? = null
        // Each bit stays set while its defaulted property has not been read
        var _flag_0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matching name in options, or -1; unknown keys are
            // skipped along with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    images = nullableListOfStringAdapter.fromJson(reader)
                    // Clearing bit 0 leaves _flag_0 at 0xfffffffe (-2), which selects the direct
                    // constructor call below.
                    _flag_0 = _flag_0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Example: with no images key, _flag_0 stays -1, so the else branch passes -1 as the mask
        // and the constructor applies its default of null.
        return if (_flag_0 == 0xfffffffe.toInt()) {
            CarReportRequest(
                images
            )
        } else {
            // Concurrent first calls may each look the constructor up, and @Volatile makes the
            // stored reference visible to other threads.
            val _originalConstructor = this.constructorRef ?:
                CarReportRequest::class.java.getDeclaredConstructor(List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            _originalConstructor.newInstance(
                images,
                _flag_0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CarReportRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("images")
        nullableListOfStringAdapter.toJson(writer, value_.images)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<CarReportRequest>? = null
}
