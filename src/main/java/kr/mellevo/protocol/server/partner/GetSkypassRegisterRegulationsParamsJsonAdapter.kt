/*
 * Maps the empty register-regulations parameters to and from a JSON object with no fields. Reading
 * accepts any object, discards its contents and returns a new instance; writing emits an empty
 * object.
 */
package kr.mellevo.protocol.server.partner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetSkypassRegisterRegulationsParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetSkypassRegisterRegulationsParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String =
        buildString(57) {
            append("GeneratedJsonAdapter(").append("GetSkypassRegisterRegulationsParams")
            append(')')
        }

    override fun fromJson(reader: JsonReader): GetSkypassRegisterRegulationsParams {
        reader.beginObject()
        while (reader.hasNext()) {
            // With an empty options table every key lands in -1, so its name and its whole value,
            // including nested objects, are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetSkypassRegisterRegulationsParams(
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetSkypassRegisterRegulationsParams?) {
        // Null input throws rather than being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
