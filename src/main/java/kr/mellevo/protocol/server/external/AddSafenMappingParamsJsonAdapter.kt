/*
 * Converts AddSafenMappingParams to and from a JSON object with one required string,
 * "reservationId". On reading, fromJson rejects an explicit JSON null at once and a missing key
 * only after the object closes. Each case raises a Moshi exception that names the property and
 * gives the reader's path. Other keys are skipped. On writing, toJson emits the single field.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [AddSafenMappingParams] 용으로 생성된 [JsonAdapter] 입니다.
 */
class AddSafenMappingParamsJsonAdapter(moshi: Moshi) : JsonAdapter<AddSafenMappingParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reservationId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "reservationId",
    )

    override fun toString(): String = "GeneratedJsonAdapter(AddSafenMappingParams)"

    override fun fromJson(reader: JsonReader): AddSafenMappingParams {
        var reservationId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    reservationId = stringAdapter.fromJson(reader)
                    // A JSON null is rejected as soon as it is read, before the rest of the object
                    // is consumed.
                    if (reservationId == null) {
                        throw Util.unexpectedNull("reservationId", "reservationId", reader)
                    }
                }
                -1 -> {
                    // Names not in options are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing key is detected only here, after endObject. If the key appears more than once,
        // the last value wins because each read overwrites the variable.
        return AddSafenMappingParams(
            reservationId = reservationId ?: throw Util.missingProperty("reservationId", "reservationId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddSafenMappingParams?) {
        // A null value is refused. Callers that need to write null wrap the adapter in nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reservationId")
        stringAdapter.toJson(writer, value_.reservationId)

        writer.endObject()
    }
}
