/*
 * Maps GetCuratedMainInfoParams to JSON. Reading accepts any JSON object, skips every member, and
 * returns a fresh instance. Writing emits an empty object, and passing null to toJson throws.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Json adapter for [GetCuratedMainInfoParams].
 */
class GetCuratedMainInfoParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetCuratedMainInfoParams>() {
    /**
     * With no names, selectName returns -1 for every member, so every member goes to the skip
     * branch.
     */
    private val options = JsonReader.Options.of()

    override fun toString(): String = "GeneratedJsonAdapter(GetCuratedMainInfoParams)"

    override fun fromJson(reader: JsonReader): GetCuratedMainInfoParams? {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards nested objects or arrays whole, so the loop resumes at
                    // the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return GetCuratedMainInfoParams()
    }

    override fun toJson(writer: JsonWriter, value_: GetCuratedMainInfoParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
