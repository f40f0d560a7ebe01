/*
 * Reads and writes Int32Value as a JSON object holding a single value key, and hands the number to
 * Moshi's Int adapter. Unknown keys are skipped, so {"value":5,"x":1} yields Int32Value(5). A
 * missing or null value throws.
 */
package kr.mellevo.protocol

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class Int32ValueJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Int32Value>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
       Int::class.javaPrimitiveType,
       emptySet(),
       "value",
    )

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("Int32Value").append(')')
    }

    override fun fromJson(reader: JsonReader): Int32Value {
        var value__: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "value" and -1 for any other key. If the value key is
            // repeated, the last one is kept.
            when (reader.selectName(options)) {
                0 -> value__ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__"
                    , "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // value__ is still null only when no value key appeared, so this reports it as missing.
        return Int32Value(
            value = value__ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Int32Value?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output is always {"value":n}.
        writer.beginObject()
        writer.name("value")
        intAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
