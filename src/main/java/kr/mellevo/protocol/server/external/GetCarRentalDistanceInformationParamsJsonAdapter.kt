/*
 * Maps GetCarRentalDistanceInformationParams to and from a JSON object with one "carRentalId"
 * string. fromJson skips unknown keys and throws if the key is absent or its value is null. toJson
 * rejects a null value and otherwise writes the single key.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * data class GetCarRentalDistanceInformationParams(
 *  val carRentalId: String,
 * )
 * ```
 */
class GetCarRentalDistanceInformationParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetCarRentalDistanceInformationParams>() {

    private val options: Options = Options.of("carRentalId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "carRentalId"
    )

    override fun toString(): String = "GeneratedJsonAdapter(${"GetCarRentalDistanceInformationParams"})"

    override fun fromJson(reader: JsonReader): GetCarRentalDistanceInformationParams {
        var result_carRentalId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // carRentalId
                    result_carRentalId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("carRentalId", "carRentalId", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue moves past the unknown value so the next hasNext check lands on
                    // the following name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Duplicate "carRentalId" keys are not rejected: each read overwrites the last one, so the
        // final value wins.
        return GetCarRentalDistanceInformationParams(
            result_carRentalId ?: throw Util.missingProperty("carRentalId", "carRentalId", reader),
            
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetCarRentalDistanceInformationParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("carRentalId")
        stringAdapter.toJson(writer, value_.carRentalId)
        writer.endObject()
    }
}
