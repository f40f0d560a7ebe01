/*
 * Reads and writes RentalReward as a JSON object with three required string properties, all
 * through one shared String adapter. fromJson matches names against the options table, skips
 * unknown ones and checks the required values once the object has ended. toJson writes the three
 * names in the same fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RentalRewardJsonAdapter(moshi: Moshi) : JsonAdapter<RentalReward>() {
    /**
     * The indices 0 to 2 returned by selectName follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "imageUrl",
        "tag",
        "title"
    )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")

    override fun fromJson(reader: JsonReader): RentalReward {
        reader.beginObject()
        var imageUrl: String? = null
        var tag: String? = null
        var title: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null fails immediately with unexpectedNull; a repeated name keeps the
                    // last value.
                    imageUrl =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
                                "imageUrl", reader)
                }
                1 -> {
                    tag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag",
                            reader)
                }
                2 -> {
                    title =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                                reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any of the three names missing from the object throws missingProperty, checked in the
        // order imageUrl, tag, title.
        return RentalReward(
                imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
                tag = tag ?: throw Util.missingProperty("tag", "tag", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RentalReward?) {
        // Null input throws rather than writing JSON null; wrapping this adapter with nullSafe()
        // handles null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("tag")
        stringAdapter.toJson(writer, value_.tag)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RentalReward)"
}
