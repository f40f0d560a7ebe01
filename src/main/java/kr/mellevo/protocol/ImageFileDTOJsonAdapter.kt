/*
 * Converts ImageFileDTO to and from a JSON object with the keys url, width and height. Each value
 * goes through a String or Int adapter taken from the Moshi instance at construction. fromJson
 * gathers the keys in any order into nullable locals and builds the DTO only after the object
 * closes. toJson writes the three keys in a fixed order.
 */
package kr.mellevo.protocol

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
public class ImageFileDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ImageFileDTO>() {
    /**
     * The order of the keys sets the indexes that selectName returns: 0 for url, 1 for width and 2
     * for height.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "width", "height")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
       String::class.java,
       emptySet(),
       "url",
    )

    /**
     * This one adapter serves both width and height.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
       Int::class.javaPrimitiveType,
       emptySet(),
       "width",
    )

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ImageFileDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): ImageFileDTO {
        var url: String? = null
        var width: Int? = null
        var height: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. An explicit JSON null throws at once
            // rather than counting as a missing key.
            when (reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                    reader)
                1 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width",
                    "width", reader)
                2 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height",
                    "height", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any local still null here means its key never appeared, so construction throws. For
        // example, {"url":"a","width":10,"alt":"x"} skips alt and then fails on height.
        return ImageFileDTO(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            width = width ?: throw Util.missingProperty("width", "width", reader),
            height = height ?: throw Util.missingProperty("height", "height", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ImageFileDTO?) {
        // Null is rejected here; wrapping the adapter with nullSafe() writes JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("width")
        intAdapter.toJson(writer, value_.width)
        writer.name("height")
        intAdapter.toJson(writer, value_.height)
        writer.endObject()
    }
}
