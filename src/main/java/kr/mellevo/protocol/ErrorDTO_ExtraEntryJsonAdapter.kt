/*
 * Converts ErrorDTO.ExtraEntry to and from a JSON object with two string fields, "key" and
 * "value", using Moshi's streaming reader and writer. fromJson matches each name against the
 * options table, keeps each field in a local, and builds the entry only once the object closes.
 * toJson writes both fields in a fixed order. Both directions share one String adapter, taken from
 * the Moshi instance at construction.
 */
package kr.mellevo.protocol

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorDTO_ExtraEntryJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorDTO.ExtraEntry>() {
    /**
     * selectName returns the position in this list, so 0 means "key" and 1 means "value".
     * Reordering these names means changing the when branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("key",
            "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "key")

    override fun toString(): String = "GeneratedJsonAdapter(ErrorDTO.ExtraEntry)"

    override fun fromJson(reader: JsonReader): ErrorDTO.ExtraEntry {
        var key: String? = null
        var value_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a name repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key",
                        "key", reader)
                1 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                        "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field that never appeared throws here, after the whole object has been read. An
        // explicit JSON null has already thrown while reading.
        return ErrorDTO.ExtraEntry(
                key = key ?: throw Util.missingProperty("key", "key", reader),
                value = value_ ?: throw Util.missingProperty("value__", "value", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: ErrorDTO.ExtraEntry?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
