/*
 * A Moshi adapter for the field-less parameter object. Reading consumes a JSON object and ignores
 * whatever it holds, and writing emits an empty object, {}.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetMellevoCardStateParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetMellevoCardStateParams>() {
    /**
     * No names are registered, so selectName returns -1 for every key and each one is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = "GeneratedJsonAdapter(GetMellevoCardStateParams)"

    override fun fromJson(reader: JsonReader): GetMellevoCardStateParams {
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
        return GetMellevoCardStateParams()
    }

    override fun toJson(writer: JsonWriter, value_: GetMellevoCardStateParams?) {
        if (value_ == null) {
            // Null cannot be written directly, so callers must wrap the adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
