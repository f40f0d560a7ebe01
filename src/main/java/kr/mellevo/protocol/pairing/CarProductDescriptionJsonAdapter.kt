/*
 * Converts a CarProductDescription to and from a JSON object with the keys "type", "title" and
 * "description". Moshi supplies an enum adapter for the type and a string adapter for the two text
 * fields, and fromJson and toJson both hand off to them. fromJson accepts the keys in any order
 * and skips unknown keys. It builds the object only after the closing brace, so an explicit null
 * or a missing key raises an error. toJson always writes the three keys in one fixed order.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CarProductDescriptionJsonAdapter(moshi: Moshi) : JsonAdapter<CarProductDescription>() {

    /**
     * selectName returns each key's index in this list (type 0, title 1, description 2), so this
     * order must match the branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "type",
        "title",
        "description",
    )

    private val carProductDescriptionTypeAdapter: JsonAdapter<CarProductDescriptionType> = moshi.adapter(
        CarProductDescriptionType::class.java,
        setOf(),
        "type",
    )
    /**
     * The title and description fields share this one string adapter, and "title" is only the
     * field name passed to the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        setOf(),
        "title",
    )

    override fun toString(): String = "GeneratedJsonAdapter(CarProductDescription)"

    override fun fromJson(reader: JsonReader): CarProductDescription {
        // Each local stays null until its key is read, and if a key is repeated the last value
        // wins.
        var type: CarProductDescriptionType? = null
        var title: String? = null
        var description: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null value fails here, before the missing-key
                // checks run.
                0 -> type = carProductDescriptionTypeAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
                2 -> description = stringAdapter.fromJson(reader) ?: throw unexpectedNull("description", "description", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and its value must both be consumed so that the reader stops at the
                    // next key or at the end of the object.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only after the whole object is read, so
        // {"type":"CAR_INTRODUCTION","title":"a"} is read to its end and then throws for
        // description.
        return CarProductDescription(
            type = type ?: throw missingProperty("type", "type", reader),
            title = title ?: throw missingProperty("title", "title", reader),
            description = description ?: throw missingProperty("description", "description", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CarProductDescription?) {
        // Null is refused here, and a nullable field needs this adapter wrapped with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        carProductDescriptionTypeAdapter.toJson(writer, value_.type)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
