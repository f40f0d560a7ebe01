/*
 * Converts GetCarReturnTasksParams to and from a JSON object with the keys carRentalId and
 * useValidLocationError. fromJson gathers each field into a nullable local and builds the object
 * only after the whole JSON object is read, so key order does not matter. A key given as JSON null
 * fails at once with unexpectedNull. A key that never appears fails at the end with
 * missingProperty. Unknown keys are skipped.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetCarReturnTasksParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetCarReturnTasksParams>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("carRentalId", "useValidLocationError")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "carRentalId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "useValidLocationError")

    override fun toString(): String = "GeneratedJsonAdapter(GetCarReturnTasksParams)"

    override fun fromJson(reader: JsonReader): GetCarReturnTasksParams {
        var carRentalId: String? = null
        // Null here means the key has not been seen yet; a repeated key overwrites the earlier
        // value.
        var useValidLocationError: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> carRentalId =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("carRentalId", "carRentalId", reader)
                1 -> useValidLocationError =
                    booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("useValidLocationError", "useValidLocationError", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"carRentalId":"a"} is read without error but throws here, because
        // useValidLocationError stays null.
        return GetCarReturnTasksParams(
            carRentalId = carRentalId
                ?: throw Util.missingProperty("carRentalId", "carRentalId", reader),
            useValidLocationError = useValidLocationError
                ?: throw Util.missingProperty("useValidLocationError", "useValidLocationError", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetCarReturnTasksParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        val value = value_
        // Both keys are always written, in the same order as the constructor parameters.
        writer.beginObject()
        writer.name("carRentalId")
        stringAdapter.toJson(writer, value.carRentalId)
        writer.name("useValidLocationError")
        booleanAdapter.toJson(writer, value.useValidLocationError)
        writer.endObject()
    }
}
