/*
 * Reads and writes ProcessInvoicesParams as a JSON object with no properties. Because the options
 * list is empty, selectName returns -1 for every name, so fromJson skips each key and value and
 * returns a new instance. toJson writes an empty object and throws on a null value unless the
 * adapter is wrapped with nullSafe().
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProcessInvoicesParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProcessInvoicesParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = "GeneratedJsonAdapter(ProcessInvoicesParams)"

    override fun fromJson(reader: JsonReader): ProcessInvoicesParams {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProcessInvoicesParams()
    }

    override fun toJson(writer: JsonWriter, value_: ProcessInvoicesParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
