/*
 * Maps GetMapProviderParams to and from JSON as an empty object. Reading accepts any object and
 * discards everything in it.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetMapProviderParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetMapProviderParams>() {
    /**
     * With no names listed, selectName never matches and gives -1 for every key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): GetMapProviderParams? {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every JSON object yields a fresh instance, because there are no fields to fill.
        return GetMapProviderParams()
    }

    override fun toJson(writer: JsonWriter, value_: GetMapProviderParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writes {} for any instance that is not null.
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetMapProviderParams)"
    }
}
