/*
 * Moshi adapter for the property-less CreateInvoicesParams: reading consumes and ignores a whole
 * JSON object, and writing emits an empty one.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CreateInvoicesParamsJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CreateInvoicesParams>() {
    /**
     * With no names listed, selectName returns -1 for every key, so each entry is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = "GeneratedJsonAdapter(CreateInvoicesParams)"

    override fun fromJson(reader: JsonReader): CreateInvoicesParams {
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
        // A fresh instance is returned whatever the object contained.
        return CreateInvoicesParams()
    }

    override fun toJson(writer: JsonWriter, value_: CreateInvoicesParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output is always an empty object, since there are no properties to write.
        writer.beginObject()
        writer.endObject()
    }
}
