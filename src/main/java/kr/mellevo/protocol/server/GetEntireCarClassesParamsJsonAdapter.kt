/*
 * Moshi adapter for GetEntireCarClassesParams: reading accepts any JSON object and skips each key
 * because none is known, and writing emits {}.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetEntireCarClassesParamsJsonAdapter(
    @Suppress("UNUSED_PARAMETER")
    moshi: Moshi
) : JsonAdapter<GetEntireCarClassesParams>() {
    /**
     * No names are registered, so selectName returns -1 for every key and the skip branch handles
     * all of them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = "GeneratedJsonAdapter(GetEntireCarClassesParams)"

    override fun fromJson(reader: JsonReader): GetEntireCarClassesParams {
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
        // A fresh instance is returned whatever the object contained, since the type has no
        // properties.
        return GetEntireCarClassesParams()
    }

    override fun toJson(writer: JsonWriter, value_: GetEntireCarClassesParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
