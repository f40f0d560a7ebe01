/*
 * Moshi adapter for the field-less AgreeTermsParams: reading requires a JSON object, discards
 * every member and builds a new instance, while writing emits an empty object.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AgreeTermsParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AgreeTermsParams>() {
    /**
     * With no names registered, selectName returns -1 for every member, so each is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): AgreeTermsParams {
        // Input that is not an object, such as null or an array, fails here before any member is
        // read.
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
        return AgreeTermsParams()
    }

    override fun toJson(writer: JsonWriter, value_: AgreeTermsParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AgreeTermsParams)"
}
