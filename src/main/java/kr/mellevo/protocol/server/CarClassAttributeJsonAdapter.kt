/*
 * Reads and writes a CarClassAttribute as a JSON object whose only known key is "name", handing
 * the enum value to an adapter that Moshi supplies. fromJson matches each key against the preset
 * options, ignores unknown keys, and throws if "name" is missing or null. toJson refuses a null
 * value and writes just that one field.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarClassAttributeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarClassAttribute>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name"
    )
    private val carClassAttributeNameAdapter: JsonAdapter<CarClassAttributeName> =
        moshi.adapter(CarClassAttributeName::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): CarClassAttribute {
        reader.beginObject()
        var name: CarClassAttributeName? = null
        while (reader.hasNext()) {
            // selectName gives 0 for "name" and -1 for any other key.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null here throws, so a null is never stored.
                    name = carClassAttributeNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                -1 -> {
                    // Skipping both the name and its value keeps the reader lined up on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null here means no "name" key was seen.
        return CarClassAttribute(
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CarClassAttribute?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        carClassAttributeNameAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CarClassAttribute").append(')')
    }
}
