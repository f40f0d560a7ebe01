/*
 * Converts GetCarProductDescriptionsResult to and from JSON with Moshi. The "descriptions" array
 * goes through a list adapter that the Moshi instance builds when this adapter is created. While
 * reading, a bit mask records which properties appeared. If every property appeared, the plain
 * constructor is used; otherwise a reflective constructor that applies defaults is looked up and
 * cached across calls.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

/**
 * JSON Adapter for [GetCarProductDescriptionsResult]
 */
class GetCarProductDescriptionsResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetCarProductDescriptionsResult>() {

    /**
     * selectName returns index 0 for the "descriptions" key and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("descriptions")

    private val nullableListOfCarProductDescriptionAdapter: JsonAdapter<List<CarProductDescription>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CarProductDescription::class.java
        ), emptySet(), "descriptions")

    /**
     * Set on the first parse that lacks "descriptions". Volatile lets other threads see the cached
     * constructor, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GetCarProductDescriptionsResult>? = null

    @Throws(IOException::class)
    override fun fromJson(
        reader: JsonReader
    ): GetCarProductDescriptionsResult? {
        // Each set bit marks a property that still needs its default; -1 sets all bits, and bit 0
        // stands for descriptions.
        var mask : Int = -1
        reader.beginObject()
        var descriptions: List<CarProductDescription>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    descriptions = nullableListOfCarProductDescriptionAdapter.fromJson(reader)
                    // Clearing bit 0 records that the key was present, even when its value was
                    // JSON null: -1 becomes 0xfffffffe.
                    mask = mask and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown keys are consumed with their values, so extra fields do not stop the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The mask equals 0xfffffffe only when descriptions was read, so the parsed value can go
        // straight to the ordinary constructor.
        if (mask == 0xfffffffe.toInt()) return GetCarProductDescriptionsResult(descriptions)

        // Falls back to the synthetic constructor that applies the default values
        val localConstructorRef = this.constructorRef
            ?: GetCarProductDescriptionsResult::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Here the mask is still -1, which tells the synthetic constructor to apply the declared
        // default for descriptions; the trailing null fills the marker parameter.
        return localConstructorRef.newInstance(
                descriptions,
                mask,
                null
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: GetCarProductDescriptionsResult?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("descriptions")
        nullableListOfCarProductDescriptionAdapter.toJson(writer, value_.descriptions)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(53)
            .append("GeneratedJsonAdapter(").append("GetCarProductDescriptionsResult")
            .append(')')
            .toString()
}
