/*
 * Moshi adapter for the field-less params object. Decoding accepts any JSON object and ignores
 * every key in it, and encoding always writes {}.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CheckMigrationAvailabilityParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckMigrationAvailabilityParams>() {

    /**
     * With no names to match, selectName yields -1 for every key, so only the skip branch ever
     * runs.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String {
        return buildString(54) {
            append("GeneratedJsonAdapter(").append("CheckMigrationAvailabilityParams").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CheckMigrationAvailabilityParams {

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
        // A new instance is returned whatever the input held, so {"a":1} and {} decode alike.
        return CheckMigrationAvailabilityParams()
    }

    override fun toJson(writer: JsonWriter, value_: CheckMigrationAvailabilityParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
