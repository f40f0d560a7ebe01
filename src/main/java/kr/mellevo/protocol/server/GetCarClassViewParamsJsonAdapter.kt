/*
 * Converts GetCarClassViewParams to and from a JSON object with "classId" and "carId" fields, both
 * handled by one nullable StringValue adapter taken from the given Moshi instance. fromJson
 * records in a bitmask which of the two names appeared. If both did, it calls the constructor
 * directly. Otherwise it reflectively calls the constructor that fills in defaults, and caches
 * that constructor. toJson writes both names for every value.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.StringValue

class GetCarClassViewParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetCarClassViewParams>() {
    /**
     * selectName returns the index into this list, so 0 means classId, 1 means carId and -1 means
     * any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("classId", "carId")

    private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
        moshi.adapter(StringValue::class.java, emptySet(), "classId")

    /**
     * Filled in lazily the first time an object lacks a field; volatile so a constructor set by
     * one thread is seen by others, though two threads may both look it up before either stores
     * it.
     */
    @Volatile
    private var constructorRef: Constructor<GetCarClassViewParams>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GetCarClassViewParams)"

    override fun fromJson(reader: JsonReader): GetCarClassViewParams {
        var classId: StringValue? = null
        var carId: StringValue? = null
        // Each bit cleared marks a property that was present in the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    classId = nullableStringValueAdapter.fromJson(reader)
                    // Clears bit 0, so an object holding only classId leaves the mask at
                    // 0xfffffffe (-2).
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    carId = nullableStringValueAdapter.fromJson(reader)
                    // Clears bit 1; both names together leave 0xfffffffc.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Holds only when both names were read, even if their values were JSON null, so the
        // explicit nulls are kept rather than replaced by defaults.
        if (mask0 == 0xfffffffc.toInt()) {
            return GetCarClassViewParams(
                classId = classId,
                carId = carId
            )
        }

        // Some properties were missing: use the synthetic constructor so their defaults apply.
        val localConstructor: Constructor<GetCarClassViewParams> = this.constructorRef
            ?: GetCarClassViewParams::class.java.getDeclaredConstructor(
                StringValue::class.java,
                StringValue::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // A bit still set tells the defaults constructor to use the property's default. For
        // example, only carId present gives mask 0xfffffffd, so classId takes its default; the
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(classId, carId, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: GetCarClassViewParams?) {
        if (value == null) {
            // Null values are rejected here, so callers that must write null wrap this adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("classId")
        nullableStringValueAdapter.toJson(writer, value.classId)

        writer.name("carId")
        nullableStringValueAdapter.toJson(writer, value.carId)

        writer.endObject()
    }
}
