/*
 * Reads and writes FullScreenImageActivity.StartArgs as a JSON object with one required string
 * field, imageUrl. Names are matched through the Options table and the value is delegated to a
 * String adapter from the given Moshi instance.
 */
package kr.mellevo.pairing.owner.feature.image

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FullScreenImageActivity_StartArgsJsonAdapter(moshi: Moshi) :
        JsonAdapter<FullScreenImageActivity.StartArgs>() {
    private val options: JsonReader.Options = JsonReader.Options.of("imageUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "imageUrl")

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("FullScreenImageActivity.StartArgs").append(')')
    }

    override fun fromJson(reader: JsonReader): FullScreenImageActivity.StartArgs {
        var imageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for imageUrl fails at once instead of leaving the field unset.
                0 -> imageUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("imageUrl", "imageUrl", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing imageUrl key raises a missing-property error; if the key appears twice, the
        // last value wins.
        return FullScreenImageActivity.StartArgs(
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FullScreenImageActivity.StartArgs?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                "values.")
        }
        writer.beginObject()
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }
}
