/*
 * Converts GetClubLevelsParams to and from JSON as an object with no properties. Reading consumes
 * the object and drops every name and value in it, and writing always emits an empty object.
 */
package kr.mellevo.protocol.server.club

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetClubLevelsParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetClubLevelsParams>() {
    /**
     * Because no names are listed, every key maps to -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = "GeneratedJsonAdapter(GetClubLevelsParams)"

    override fun fromJson(reader: JsonReader): GetClubLevelsParams {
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
        // A fresh instance is returned whatever keys the input held.
        return GetClubLevelsParams()
    }

    override fun toJson(writer: JsonWriter, value_: GetClubLevelsParams?) {
        // A null value throws here. Wrapping the adapter with nullSafe() is needed to write nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
