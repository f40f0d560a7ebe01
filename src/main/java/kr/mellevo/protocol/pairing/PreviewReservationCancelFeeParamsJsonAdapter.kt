/*
 * Converts PreviewReservationCancelFeeParams to and from a JSON object with one key through
 * Moshi's streaming reader and writer. Reading keeps reservationId in a nullable local and builds
 * the data class only after the object closes, so a missing or null value throws instead of
 * producing an object.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PreviewReservationCancelFeeParamsJsonAdapter(moshi: Moshi) : JsonAdapter<PreviewReservationCancelFeeParams>() {

    private val options: JsonReader.Options = JsonReader.Options.of("reservationId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "reservationId")

    override fun toString(): String = buildString(capacity = 55) {
        append("GeneratedJsonAdapter(").append("PreviewReservationCancelFeeParams").append(')')
    }

    override fun fromJson(reader: JsonReader): PreviewReservationCancelFeeParams {
        var reservationId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for reservationId, the only entry in options, and -1 for any
            // other name. If the key repeats, the later value overwrites the earlier one, so the
            // last one wins.
            when (reader.selectName(options)) {
                0 -> {
                    reservationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reservationId", "reservationId", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed so that the reader stays
                    // aligned, e.g. {"reservationId":"a","x":[1,2]} reads as reservationId "a".
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return PreviewReservationCancelFeeParams(
            reservationId = reservationId ?: throw Util.missingProperty("reservationId", "reservationId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PreviewReservationCancelFeeParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reservationId")
        stringAdapter.toJson(writer, value_.reservationId)
        writer.endObject()
    }
}
