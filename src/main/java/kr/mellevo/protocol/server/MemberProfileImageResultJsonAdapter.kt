/*
 * Reads and writes MemberProfileImageResult as a JSON object with one imageUrl key, using a String
 * adapter obtained from Moshi; unknown keys are skipped on input.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.util.Objects

class MemberProfileImageResultJsonAdapter(moshi: Moshi) : JsonAdapter<MemberProfileImageResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("imageUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "imageUrl",
    )

    override fun toString(): String = "GeneratedJsonAdapter(MemberProfileImageResult)"

    override fun fromJson(reader: JsonReader): MemberProfileImageResult {
        reader.beginObject()
        var imageUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for imageUrl fails at once with unexpectedNull; a repeated key keeps
                // the last value.
                0 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName and skipValue together drop an unrecognized key and its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If imageUrl never appeared, missingProperty throws, so every result holds a non-null
        // URL.
        return MemberProfileImageResult(
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: MemberProfileImageResult?) {
        // Null results are rejected; wrap the adapter with nullSafe() to accept them.
        val value_ = Objects.requireNonNull<MemberProfileImageResult>(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }
}
