/*
 * Converts PayUnpaidResult to and from a JSON object with Moshi. fromJson scans the keys, keeps
 * only paidAmount and skips the others. It fails if paidAmount is absent or null, and toJson
 * writes the single field.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PayUnpaidResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayUnpaidResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of("paidAmount")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "paidAmount")

    override fun toString(): String = "GeneratedJsonAdapter(PayUnpaidResult)"

    override fun fromJson(reader: JsonReader): PayUnpaidResult {
        // It is boxed so that an absent key can be told apart from zero after the loop.
        var paidAmount: Int? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is rejected at once, and a repeated key keeps the last value.
                0 -> paidAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paidAmount",
                        "paidAmount", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With no paidAmount key, as for {}, this throws instead of defaulting to 0.
        return PayUnpaidResult(
            paidAmount = paidAmount ?: throw Util.missingProperty("paidAmount", "paidAmount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PayUnpaidResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paidAmount")
        intAdapter.toJson(writer, value_.paidAmount)

        writer.endObject()
    }
}
