/*
 * Moshi adapter for the fieldless GetOwnerPreferenceParams. Reading accepts any JSON object,
 * discards every member it contains, and returns a new instance. Writing emits an empty object {},
 * and a null value is rejected unless the adapter is wrapped with nullSafe().
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetOwnerPreferenceParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetOwnerPreferenceParams>() {
    /**
     * No names are listed, so selectName never matches and every member falls to the -1 branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = "GeneratedJsonAdapter(GetOwnerPreferenceParams)"

    override fun fromJson(reader: JsonReader): GetOwnerPreferenceParams {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The unmatched name is not consumed by selectName, so both the name and its
                    // value must be skipped to reach the next member.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetOwnerPreferenceParams()
    }

    override fun toJson(writer: JsonWriter, value_: GetOwnerPreferenceParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
