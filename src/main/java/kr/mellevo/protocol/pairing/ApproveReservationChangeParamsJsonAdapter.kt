/*
 * Converts ApproveReservationChangeParams to and from a JSON object with one required string key.
 * Reading steps through the object's names, matches each against a prebuilt option list, and
 * builds the params only after the object closes. Writing emits the same key through the shared
 * string adapter.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApproveReservationChangeParamsJsonAdapter(moshi: Moshi) :
        JsonAdapter<ApproveReservationChangeParams>() {
    /**
     * selectName returns index 0 for reservationChangeId and -1 for any other name.
     */
    private val options = JsonReader.Options.of("reservationChangeId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "reservationChangeId")

    override fun toString(): String = "GeneratedJsonAdapter(ApproveReservationChangeParams)"

	override fun fromJson(reader: JsonReader): ApproveReservationChangeParams {
        var reservationChangeId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails at once, and a repeated key overwrites the
                    // earlier value.
                    reservationChangeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reservationChangeId",
                            "reservationChangeId", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, reading fails with a missing-property error and no object is
        // built.
        return ApproveReservationChangeParams(reservationChangeId ?:
				throw Util.missingProperty("reservationChangeId", "reservationChangeId",
                        reader))
    }

    override fun toJson(writer: JsonWriter, value: ApproveReservationChangeParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reservationChangeId")
        stringAdapter.toJson(writer, value.reservationChangeId)
        writer.endObject()
    }
}
