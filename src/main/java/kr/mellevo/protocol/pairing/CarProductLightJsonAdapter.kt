/*
 * Converts a CarProductLight to and from a JSON object with four string keys: "id", "title",
 * "description" and "notice". fromJson reads the keys in any order into nullable locals and skips
 * unknown ones. It creates the object only after the closing brace, so each of the four keys must
 * be present and not null. toJson writes the four keys in a fixed order using one shared string
 * adapter.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CarProductLightJsonAdapter(moshi: Moshi) : JsonAdapter<CarProductLight>() {

    /**
     * The indices 0 to 3 that selectName returns follow this order and must stay in step with the
     * branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "id",
        "title",
        "description",
        "notice",
    )

    /**
     * All four fields use this single string adapter, which is fetched once when the adapter is
     * constructed.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        setOf(),
        "id",
    )

    override fun toString(): String = "GeneratedJsonAdapter(CarProductLight)"

    override fun fromJson(reader: JsonReader): CarProductLight {
        // Each local stays null until its key is read, and if a key is repeated the last value
        // wins.
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var notice: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
                2 -> description = stringAdapter.fromJson(reader) ?: throw unexpectedNull("description", "description", reader)
                // notice is required like the other fields, so a null value here throws at once.
                3 -> notice = stringAdapter.fromJson(reader) ?: throw unexpectedNull("notice", "notice", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":"1","title":"t","description":"d"} is read to its end and then fails
        // because notice is missing.
        return CarProductLight(
            id = id ?: throw missingProperty("id", "id", reader),
            title = title ?: throw missingProperty("title", "title", reader),
            description = description ?: throw missingProperty("description", "description", reader),
            notice = notice ?: throw missingProperty("notice", "notice", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CarProductLight?) {
        // Null is refused here, and a nullable field needs this adapter wrapped with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are always written in the order id, title, description, notice, whatever order they
        // had when read.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("notice")
        stringAdapter.toJson(writer, value_.notice)
        writer.endObject()
    }
}
