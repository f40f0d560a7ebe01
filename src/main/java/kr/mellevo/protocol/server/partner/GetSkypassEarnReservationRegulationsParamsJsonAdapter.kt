/*
 * Reads and writes the empty parameters type as a JSON object with no fields. fromJson consumes
 * one object, discards every name and value inside it, and returns a new instance, while toJson
 * writes an empty object and refuses null.
 */
package kr.mellevo.protocol.server.partner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetSkypassEarnReservationRegulationsParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetSkypassEarnReservationRegulationsParams>() {
    /**
     * No names are registered, so selectName returns -1 for every key and the skip branch handles
     * all of them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String =
        buildString(64) {
            append("GeneratedJsonAdapter(").append("GetSkypassEarnReservationRegulationsParams")
            append(')')
        }

    override fun fromJson(reader: JsonReader): GetSkypassEarnReservationRegulationsParams {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value, including nested arrays or objects, so the
                    // reader stays aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetSkypassEarnReservationRegulationsParams(
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetSkypassEarnReservationRegulationsParams?) {
        if (value_ == null) {
            // Null is rejected rather than written; callers that need null wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
