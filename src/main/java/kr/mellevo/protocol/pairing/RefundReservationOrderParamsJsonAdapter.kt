/*
 * Reads and writes RefundReservationOrderParams as a JSON object with one reservationOrderId
 * string, using a String adapter taken from the given Moshi. fromJson skips unknown names and
 * keeps the last value if the key repeats. toJson writes the single field.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RefundReservationOrderParamsJsonAdapter(moshi: Moshi) :
        JsonAdapter<RefundReservationOrderParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reservationOrderId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "reservationOrderId")

    override public fun toString(): String = "GeneratedJsonAdapter(RefundReservationOrderParams)"

    override public fun fromJson(reader: JsonReader): RefundReservationOrderParams {
        var reservationOrderId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for reservationOrderId and -1 for any other name.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here as unexpectedNull, which is a
                    // different error from a missing key.
                    reservationOrderId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("reservationOrderId", "reservationOrderId",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, missingProperty is thrown instead. For example, {} fails
        // here, while {"reservationOrderId":null} fails earlier.
        return RefundReservationOrderParams(
                reservationOrderId = reservationOrderId ?: throw
                        Util.missingProperty("reservationOrderId", "reservationOrderId", reader)
        )
    }

    override public fun toJson(writer: JsonWriter, value_: RefundReservationOrderParams?) {
        // Null values are refused. Callers that need nulls wrap the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reservationOrderId")
        stringAdapter.toJson(writer, value_.reservationOrderId)
        writer.endObject()
    }
}
