/*
 * Converts GetClubParams to and from JSON as an object with no fields. fromJson consumes an
 * object, skips every key, and always returns a new GetClubParams. toJson writes an empty object
 * and throws on a null value.
 */
package kr.mellevo.protocol.server.club

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetClubParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetClubParams>() {
    /**
     * No names are listed, so selectName returns -1 for every key and each one is skipped with its
     * value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = "GeneratedJsonAdapter(GetClubParams)"

    override fun fromJson(reader: JsonReader): GetClubParams {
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
        return GetClubParams()
    }

    override fun toJson(writer: JsonWriter, value_: GetClubParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
