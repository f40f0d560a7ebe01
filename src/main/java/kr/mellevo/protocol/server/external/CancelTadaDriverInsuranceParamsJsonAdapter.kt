/*
 * Converts CancelTadaDriverInsuranceParams to and from a JSON object with the single key
 * driverInsuranceId. fromJson walks the object's keys, reads that key through Moshi's String
 * adapter and skips all other keys. It builds the instance only after the object is closed, and
 * toJson writes the same single key.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * ```
 * data class CancelTadaDriverInsuranceParams(val driverInsuranceId: String) : Parcelable
 * ```
 */
class CancelTadaDriverInsuranceParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CancelTadaDriverInsuranceParams>() {

    /**
     * selectName returns 0 for this key and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("driverInsuranceId")

    private val stringAdapter: JsonAdapter<String> = moshi
        .adapter(String::class.java, emptySet(), "driverInsuranceId")

    override fun toString(): String = buildString(53) {
            append("GeneratedJsonAdapter(").append("CancelTadaDriverInsuranceParams")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): CancelTadaDriverInsuranceParams {
        var driverInsuranceId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once; if the key repeats, the last value wins.
                0 -> driverInsuranceId = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("driverInsuranceId",
                        "driverInsuranceId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key is reported only here, after the whole object is consumed; for example, {}
        // throws missingProperty.
        return CancelTadaDriverInsuranceParams(driverInsuranceId = driverInsuranceId ?: throw
        missingProperty("driverInsuranceId", "driverInsuranceId", reader))
    }

    /**
     * A null value throws rather than writing JSON null; callers that want null output must use
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CancelTadaDriverInsuranceParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("driverInsuranceId")
        stringAdapter.toJson(writer, value_.driverInsuranceId)
        writer.endObject()
    }
}
