/*
 * Reads and writes GetCreditSummaryParams as JSON. With no fields, it accepts any object by
 * discarding all of its members and always writes an empty object.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetCreditSummaryParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetCreditSummaryParams>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetCreditSummaryParams)"
    }

    override fun fromJson(reader: JsonReader): GetCreditSummaryParams {

        reader.beginObject()
        while (reader.hasNext()) {
            // With an empty options list, selectName matches no name and returns -1, so every key
            // and its value are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetCreditSummaryParams()
    }

    override fun toJson(writer: JsonWriter, value: GetCreditSummaryParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output is always {} because the class has nothing to serialize.
        writer.beginObject()

        writer.endObject()
    }
}
