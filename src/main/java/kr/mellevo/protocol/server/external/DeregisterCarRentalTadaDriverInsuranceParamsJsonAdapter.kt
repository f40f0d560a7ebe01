/*
 * Converts JSON objects with the two string keys carRentalId and driverInsuranceId to and from
 * DeregisterCarRentalTadaDriverInsuranceParams using Moshi. fromJson gathers both fields while it
 * scans the object and builds the params only after the object is closed. toJson writes the two
 * keys in a fixed order.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeregisterCarRentalTadaDriverInsuranceParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeregisterCarRentalTadaDriverInsuranceParams>() {
    /**
     * The position of each name here is what selectName returns, so 0 means carRentalId and 1
     * means driverInsuranceId. If the names are reordered, the when branches must be changed to
     * match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("carRentalId", "driverInsuranceId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "carRentalId")

    override fun fromJson(reader: JsonReader): DeregisterCarRentalTadaDriverInsuranceParams {
        var carRentalId: String? = null
        var driverInsuranceId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either key fails at once instead of being treated as
                // absent.
                0 -> carRentalId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "carRentalId",
                    "carRentalId",
                    reader
                )
                1 -> driverInsuranceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "driverInsuranceId",
                    "driverInsuranceId",
                    reader
                )
                -1 -> {
                    // A key not listed in options yields -1, and the key and its value are both
                    // skipped, so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null, and that is reported as a missing
        // property.
        return DeregisterCarRentalTadaDriverInsuranceParams(
            carRentalId = carRentalId ?: throw Util.missingProperty("carRentalId", "carRentalId", reader),
            driverInsuranceId = driverInsuranceId ?: throw Util.missingProperty(
                "driverInsuranceId",
                "driverInsuranceId",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeregisterCarRentalTadaDriverInsuranceParams?) {
        if (value_ == null) {
            // A null params object cannot be written directly; the message points to nullSafe as
            // the way to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carRentalId")
        stringAdapter.toJson(writer, value_.carRentalId)

        writer.name("driverInsuranceId")
        stringAdapter.toJson(writer, value_.driverInsuranceId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeregisterCarRentalTadaDriverInsuranceParams)"
}
