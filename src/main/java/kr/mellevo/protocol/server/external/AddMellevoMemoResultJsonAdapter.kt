/*
 * Reads and writes AddMellevoMemoResult as a JSON object with one string field, memoId, through
 * the String adapter from the Moshi instance. Unknown keys are skipped on read. A missing or null
 * memoId throws. A null value passed to toJson throws NullPointerException.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class AddMellevoMemoResultJsonAdapter(moshi: Moshi) : JsonAdapter<AddMellevoMemoResult>() {
    private val options = JsonReader.Options.of("memoId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "memoId",
    )

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("AddMellevoMemoResult").append(')')
    }

    override fun fromJson(reader: JsonReader): AddMellevoMemoResult {
        var memoId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated memoId key overwrites the earlier value, so only the last one is
                    // kept.
                    memoId = stringAdapter.fromJson(reader)
                    if (memoId == null) {
                        throw Util.unexpectedNull("memoId", "memoId", reader)
                    }
                }
            }
        }
        reader.endObject()
        // If the loop never matched index 0, memoId is still null and missingProperty is thrown
        // instead of building the result.
        return AddMellevoMemoResult(
            memoId = memoId ?: throw Util.missingProperty("memoId", "memoId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddMellevoMemoResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("memoId")
        stringAdapter.toJson(writer, value_.memoId)
        writer.endObject()
    }
}
