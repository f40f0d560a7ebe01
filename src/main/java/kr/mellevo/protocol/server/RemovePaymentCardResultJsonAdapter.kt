/*
 * Maps RemovePaymentCardResult, which has no properties, to and from an empty JSON object. Reading
 * consumes and discards every name-value pair inside the object and then builds a fresh instance.
 * Writing emits "{}" for any non-null value.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemovePaymentCardResultJsonAdapter(moshi: Moshi) : JsonAdapter<RemovePaymentCardResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String {
        return "GeneratedJsonAdapter(RemovePaymentCardResult)"
    }

    override fun fromJson(reader: JsonReader): RemovePaymentCardResult {
        reader.beginObject()
        while (reader.hasNext()) {
            // With an empty options list, selectName can only return -1, so every key takes the
            // skip branch.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var result = RemovePaymentCardResult()
        return result
    }

    override fun toJson(writer: JsonWriter, value_: RemovePaymentCardResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
