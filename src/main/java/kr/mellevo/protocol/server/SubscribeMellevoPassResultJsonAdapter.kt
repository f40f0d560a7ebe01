/*
 * Reads and writes SubscribeMellevoPassResult as a JSON object holding only a message string, and
 * hands the string itself to an adapter obtained from Moshi.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class SubscribeMellevoPassResultJsonAdapter(moshi: Moshi) : JsonAdapter<SubscribeMellevoPassResult>() {
    /**
     * selectName returns 0 for message and -1 for every other key, and the loop skips those keys
     * along with their values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String = "GeneratedJsonAdapter(SubscribeMellevoPassResult)"

    override fun fromJson(reader: JsonReader): SubscribeMellevoPassResult? {

        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null message throws at once, and if the key appears twice the later
                // value wins.
                0 -> message = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Input without a message key, such as {}, ends here with a missing-property error rather
        // than a null field.
        return SubscribeMellevoPassResult(
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubscribeMellevoPassResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output has the form {"message":"..."}, so "ok" gives {"message":"ok"}.
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
