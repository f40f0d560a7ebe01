/*
 * Converts ZoneAttribute to and from a JSON object with the keys id, text, imageUrl and color, all
 * handled by one String adapter. fromJson collects each key into a nullable local, skips unknown
 * keys, and rejects an explicit JSON null at once. After the object closes, it reports the first
 * missing key in declaration order. toJson always writes all four keys in that same fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ZoneAttributeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ZoneAttribute>() {
    /**
     * The indices 0 to 3 of these names match the branches in fromJson, so reordering the names
     * means reordering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "text", "imageUrl", "color")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): ZoneAttribute {
        var id: String? = null
        var text: String? = null
        var imageUrl: String? = null
        var color: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites its local, so the last value wins; selectName returns -1
            // for any other name, and both that name and its value are skipped, so
            // {"id":"a","extra":1,...} still parses.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                2 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                3 -> color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run in this order, so an object lacking both text and color reports text as
        // missing.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (text == null) {
            throw Util.missingProperty("text", "text", reader)
        }
        if (imageUrl == null) {
            throw Util.missingProperty("imageUrl", "imageUrl", reader)
        }
        if (color == null) {
            throw Util.missingProperty("color", "color", reader)
        }
        return ZoneAttribute(id = id, text = text, imageUrl = imageUrl, color = color)
    }

    override fun toJson(writer: JsonWriter, value: ZoneAttribute?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("color")
        stringAdapter.toJson(writer, value.color)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ZoneAttribute)"
    }
}
