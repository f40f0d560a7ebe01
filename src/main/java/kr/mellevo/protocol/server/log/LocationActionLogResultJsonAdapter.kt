/*
 * Moshi adapter for the property-less LocationActionLogResult. Reading accepts any JSON object,
 * discards its contents and returns a new instance, and writing always emits an empty object.
 */
package kr.mellevo.protocol.server.log

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LocationActionLogResultJsonAdapter(moshi: Moshi) : JsonAdapter<LocationActionLogResult>() {
    /**
     * No names are listed, so selectName can only return -1, and every key takes the skipping
     * branch.
     */
    private val options = JsonReader.Options.of()

    override fun toString(): String = "GeneratedJsonAdapter(LocationActionLogResult)"

    override fun fromJson(reader: JsonReader): LocationActionLogResult {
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

        return LocationActionLogResult()
    }

    override fun toJson(writer: JsonWriter, value_: LocationActionLogResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
