/*
 * Converts ShowReturnLocationTask to and from a JSON object whose only known key is
 * returnLocation, passing that value to the AddressedLocation adapter taken from Moshi. While
 * reading, a bit mask records whether the key appeared. The object is then built either directly
 * or through the default-argument constructor, which is found by reflection once and cached.
 * Writing always emits the key, even when the location is null.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.AddressedLocation
import java.io.IOException
import java.lang.reflect.Constructor

class ShowReturnLocationTaskJsonAdapter(moshi: Moshi) : JsonAdapter<ShowReturnLocationTask>() {

    private val options: JsonReader.Options = JsonReader.Options.of("returnLocation")

    private val nullableAddressedLocationAdapter: JsonAdapter<AddressedLocation?> = moshi.adapter(AddressedLocation::class.java, emptySet(), "returnLocation")

    /**
     * Volatile, so a constructor cached by one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ShowReturnLocationTask>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ShowReturnLocationTask)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ShowReturnLocationTask {
        var returnLocation: AddressedLocation? = null

        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    returnLocation = nullableAddressedLocationAdapter.fromJson(reader)
                    // Clearing bit 0 marks the key as present even when its value is JSON null, so
                    // mask0 goes from -1 to 0xfffffffe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffffe only when the key was read, so the plain constructor can take
        // the value as read.
        return if (mask0 == 0xfffffffe.toInt()) {
            @Suppress("UNCHECKED_CAST")
            ShowReturnLocationTask(
                returnLocation
            )
        } else {
            // Fields left unset fall back to their defaults via the synthetic constructor.
            val localConstructor: Constructor<ShowReturnLocationTask> = this.constructorRef
                ?: ShowReturnLocationTask::class.java.getDeclaredConstructor(
                    AddressedLocation::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // With bit 0 still set, the constructor applies returnLocation's default of null; the
            // trailing null fills the marker parameter.
            localConstructor.newInstance(
                returnLocation,
                mask0,
                null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ShowReturnLocationTask?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("returnLocation")
        nullableAddressedLocationAdapter.toJson(writer, value_.returnLocation)
        writer.endObject()
    }
}
