/*
 * Reads and writes HasMellevoPassSubscriptionParams as a JSON object with no known keys.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HasMellevoPassSubscriptionParamsJsonAdapter(moshi: Moshi) :
        JsonAdapter<HasMellevoPassSubscriptionParams>() {
    /**
     * An empty option list makes selectName return -1 for every key, so each one is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("HasMellevoPassSubscriptionParams").append(')')
    }

    override fun fromJson(reader: JsonReader): HasMellevoPassSubscriptionParams {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader positioned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Input such as {"a":1} and {} both give a new empty instance.
        return HasMellevoPassSubscriptionParams()
    }

    override fun toJson(writer: JsonWriter, value_: HasMellevoPassSubscriptionParams?) {
        requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.endObject()
    }
}
