/*
 * Moshi adapter mapping DisagreeTermsParams to and from an empty JSON object: fromJson consumes
 * and discards every member, and toJson emits {} for any non-null value.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DisagreeTermsParamsJsonAdapter(moshi: Moshi) : JsonAdapter<DisagreeTermsParams>() {

    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = "GeneratedJsonAdapter(DisagreeTermsParams)"

    override fun fromJson(reader: JsonReader): DisagreeTermsParams {
        reader.beginObject()
        // With no known names in options, each key takes the -1 branch; for example,
        // {"a":1,"b":[2]} skips both pairs and still returns a new instance.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DisagreeTermsParams()
    }

    override fun toJson(writer: JsonWriter, value_: DisagreeTermsParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
