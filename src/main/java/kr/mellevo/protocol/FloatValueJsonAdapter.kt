/*
 * Reads and writes FloatValue as a JSON object holding one numeric field, "value". fromJson scans
 * the object's names, reads "value" through a Moshi Float adapter, and skips every other name
 * along with its value. It constructs FloatValue only after endObject. toJson writes the same
 * single field back.
 */
package kr.mellevo.protocol

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FloatValueJsonAdapter(moshi: Moshi) : JsonAdapter<FloatValue>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("value")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
            emptySet(), "value")

    override fun toString(): String = "GeneratedJsonAdapter(FloatValue)"

    override fun fromJson(reader: JsonReader): FloatValue {
        var value_: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for "value" throws here. If several "value" entries appear, the last
                // one wins.
                0 -> value_ = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                        "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FloatValue(
                value = value_ ?: throw Util.missingProperty("value__", "value", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: FloatValue?) {
        // A null FloatValue is rejected, so callers that need null output must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        floatAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
