/*
 * Reads and writes Int64Value as a JSON object with one value key, and passes the number to
 * Moshi's Long adapter. Other keys are skipped, so {"value":9000000000,"y":0} yields
 * Int64Value(9000000000), a number beyond Int range. A missing or null value throws.
 */
package kr.mellevo.protocol

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class Int64ValueJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Int64Value>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
       Long::class.javaPrimitiveType,
       emptySet(),
       "value",
    )

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("Int64Value").append(')')
    }

    override fun fromJson(reader: JsonReader): Int64Value {
        var value_: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is the only name in options, and -1 covers every other key. For those keys
            // both the name and the value are skipped so the reader stays aligned.
            when (reader.selectName(options)) {
                0 -> {
                    value_ = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                        "value", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Null here means no value key was read at all.
        return Int64Value(
            value = value_ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Int64Value?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output is always {"value":n}.
        writer.beginObject()
        writer.name("value")
        longAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
