/*
 * Converts PreviewReservationCancelFeeResult to and from a JSON object holding one integer key,
 * amount. fromJson parses that value with Moshi's Int adapter into a nullable local and builds the
 * result only after the object ends, so an absent or null amount throws. toJson writes the same
 * key, so its output reads back as an equal value.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PreviewReservationCancelFeeResultJsonAdapter(moshi: Moshi) : JsonAdapter<PreviewReservationCancelFeeResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of("amount")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "amount")

    override fun toString(): String = buildString(capacity = 55) {
        append("GeneratedJsonAdapter(").append("PreviewReservationCancelFeeResult").append(')')
    }

    override fun fromJson(reader: JsonReader): PreviewReservationCancelFeeResult {
        var amount: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The boxed Int? local tells "not seen" apart from zero, so {"amount":0} still
                    // gives amount 0, while {"amount":null} throws at this point.
                    amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Extra keys are passed over with their values, e.g. {"amount":500,"extra":{}}
                    // gives amount 500.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return PreviewReservationCancelFeeResult(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PreviewReservationCancelFeeResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        intAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }
}
