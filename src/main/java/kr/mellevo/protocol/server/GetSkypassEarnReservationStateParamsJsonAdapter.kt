/*
 * Reads and writes GetSkypassEarnReservationStateParams as a JSON object with no known properties.
 * fromJson consumes whatever object it is given and returns a fresh instance. toJson always
 * produces an empty object.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetSkypassEarnReservationStateParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetSkypassEarnReservationStateParams>() {
    /**
     * No names are registered, so selectName returns -1 for every key, and each name and value is
     * skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(")
        append("GetSkypassEarnReservationStateParams")
        append(')')
    }

    override fun fromJson(reader: JsonReader): GetSkypassEarnReservationStateParams {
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

        // Every input object, whatever keys it holds, maps to the same empty instance.
        return GetSkypassEarnReservationStateParams()
    }

    override fun toJson(writer: JsonWriter, value_: GetSkypassEarnReservationStateParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Nothing goes between begin and end, so any non-null value serialises as {}.
        writer.endObject()
    }
}
