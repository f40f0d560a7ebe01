/*
 * Moshi adapter for the empty price-option result: reading consumes one JSON object and discards
 * every member, and writing emits an empty object. Since the class has no properties, nothing read
 * from JSON reaches the returned instance.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateCarProductPriceOptionResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateCarProductPriceOptionResult>() {

    /**
     * Empty name list, so selectName never matches and returns -1 for each member name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString() = buildString(55) {
        append("GeneratedJsonAdapter(")
        append("UpdateCarProductPriceOptionResult")
        append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateCarProductPriceOptionResult {
        reader.beginObject()
        while (reader.hasNext()) {
            // Every member takes the -1 branch; skipping both name and value keeps the reader
            // positioned correctly for the next member.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Fails if the input was not a single JSON object, because beginObject and endObject must
        // pair.
        reader.endObject()
        return UpdateCarProductPriceOptionResult()
    }

    override fun toJson(writer: JsonWriter, value_: UpdateCarProductPriceOptionResult?) {
        // Null values must go through a nullSafe() wrapper, which writes JSON null instead of
        // reaching this throw.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Always writes {} for a non-null value.
        writer.beginObject()
        writer.endObject()
    }
}
