/*
 * Converts CarCategory objects to and from JSON objects with the keys "name" and "carClasses",
 * using Moshi adapters for each field. fromJson reads the fields in any order and records in a bit
 * mask whether carClasses appeared. If it did, the class constructor is called directly. If not, a
 * reflected constructor that takes the mask lets CarCategory use its own default for carClasses.
 * toJson writes both fields back under the same keys.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CarCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<CarCategory>() {
    /**
     * The key order here sets the indexes that selectName returns, so "name" maps to branch 0 and
     * "carClasses" to branch 1.
     */
    private val options =
        JsonReader.Options.of("name", "carClasses")
    private val stringAdapter =
        moshi.adapter<String>(String::class.java, emptySet(), "name")
    private val nullableListOfCarClassCompactAdapter =
        moshi.adapter<List<CarClassCompact>?>(
            Types.newParameterizedType(
                List::class.java,
                CarClassCompact::class.java,
            ),
            emptySet(),
            "carClasses",
        )

    @Volatile
    private var constructorRef: Constructor<CarCategory>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CarCategory)"

    override fun fromJson(reader: JsonReader): CarCategory {
        reader.beginObject()
        // Bit 1 is cleared once carClasses was read; otherwise its default value is used.
        var mask0 = -1
        var name: String? = null
        var carClasses: List<CarClassCompact>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for name fails at once, because name is not nullable.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name", "name", reader
                )

                1 -> {
                    // An explicit JSON null is kept as null and still clears the bit, so the
                    // default is used only when the key is absent.
                    carClasses = nullableListOfCarClassCompactAdapter.fromJson(reader)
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
        // For example, {"name":"SUV","carClasses":[]} leaves mask0 at 0xfffffffd and takes this
        // branch, while {"name":"SUV"} leaves it at -1 and goes through the reflected constructor.
        if (mask0 == 0xfffffffd.toInt()) {
            return CarCategory(
                name = name ?: throw Util.missingProperty(
                    "name",
                    "name",
                    reader
                ),

                carClasses = carClasses
            )
        } else {
            // Use the synthetic default-arguments constructor so missing properties get their defaults.
            val localConstructor: Constructor<CarCategory> = this.constructorRef
                ?: CarCategory::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments follow the parameter order that getDeclaredConstructor looked up:
            // name, carClasses, the mask, then a null marker.
            return localConstructor.newInstance(
                name ?: throw Util.missingProperty(
                    "name",
                    "name",
                    reader
                ),
                carClasses,
                mask0,
                null
            )
        }
    }

    /**
     * Null values are rejected here; callers must wrap the adapter with nullSafe() to write them.
     */
    override fun toJson(writer: JsonWriter, value_: CarCategory?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("carClasses")
        nullableListOfCarClassCompactAdapter.toJson(writer, value_.carClasses)
        writer.endObject()
    }
}
