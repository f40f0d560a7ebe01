/*
 * Reads and writes a LocalDateRange as a JSON object with string fields start and end, and each
 * value goes through Moshi's String adapter. fromJson accepts the fields in any order and skips
 * unknown names, but it fails when either field is null or missing. toJson writes start and then
 * end.
 */
package kr.mellevo.protocol

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocalDateRangeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocalDateRange>() {
    /**
     * selectName returns a name's index in this list, so 0 means start, 1 means end and -1 means
     * any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("start", "end")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "start")

    override fun toString(): String = "GeneratedJsonAdapter(LocalDateRange)"

    override fun fromJson(reader: JsonReader): LocalDateRange {
        var start: String? = null
        var end: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once, and a repeated key overwrites the earlier
                // value.
                0 -> start = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start", reader)
                1 -> end = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing fields are found only after the whole object is consumed, and start is checked
        // before end, so the error names start when both are absent.
        return LocalDateRange(
            start = start ?: throw Util.missingProperty("start", "start", reader),
            end = end ?: throw Util.missingProperty("end", "end", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LocalDateRange?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start")
        stringAdapter.toJson(writer, value_.start)
        writer.name("end")
        stringAdapter.toJson(writer, value_.end)
        writer.endObject()
    }
}
