/*
 * Moshi adapter for CreateInvoicesResult, which has no properties. Reading walks one JSON object,
 * discards every name and value, then builds a fresh instance; writing emits an empty object and
 * rejects a null value.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CreateInvoicesResultJsonAdapter(moshi: Moshi) : JsonAdapter<CreateInvoicesResult>() {
    /**
     * With no names registered, selectName returns -1 for every key, so each field takes the skip
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter").append("(CreateInvoicesResult)") }

    override fun fromJson(reader: JsonReader): CreateInvoicesResult {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CreateInvoicesResult()
    }

    override fun toJson(writer: JsonWriter, value_: CreateInvoicesResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
