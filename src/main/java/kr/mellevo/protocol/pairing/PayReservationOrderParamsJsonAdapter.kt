/*
 * Moshi adapter that maps PayReservationOrderParams to a JSON object with one string member,
 * reservationId. Parsing takes the value through a String adapter from the Moshi instance and
 * fails if the key is null or absent; writing emits that single member.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PayReservationOrderParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayReservationOrderParams>() {
    /**
     * Index 0 here is what selectName returns for the reservationId key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reservationId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "reservationId")

    override fun toString(): String = "GeneratedJsonAdapter(PayReservationOrderParams)"

    override fun fromJson(reader: JsonReader): PayReservationOrderParams {
        reader.beginObject()
        var reservationId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null raises an unexpected-null error at once; a repeated key overwrites
                // the earlier value, so the last one wins.
                0 -> reservationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reservationId",
                    "reservationId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PayReservationOrderParams(
            reservationId = reservationId ?: throw Util.missingProperty("reservationId", "reservationId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PayReservationOrderParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reservationId")
        stringAdapter.toJson(writer, value_.reservationId)
        writer.endObject()
    }
}
