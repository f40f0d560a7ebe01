/*
 * Converts PayCorpUnPaidResult to and from a JSON object whose single field, paidAmount, is
 * required. fromJson walks the object's names and fills a local variable through the shared Int
 * adapter. It builds the result only after endObject, so a missing or null amount fails before any
 * instance exists. toJson writes the same one-field object.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PayCorpUnPaidResultJsonAdapter(moshi: Moshi) : JsonAdapter<PayCorpUnPaidResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("paidAmount")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "paidAmount")

    override fun toString(): String = "GeneratedJsonAdapter(PayCorpUnPaidResult)"

    override fun fromJson(reader: JsonReader): PayCorpUnPaidResult {
        var paidAmount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null here throws at once. If the key appears twice, the
                    // last value read wins.
                    paidAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paidAmount",
                            "paidAmount", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Input such as {} or {"other":1} reaches this point with paidAmount still null and throws
        // missingProperty.
        return PayCorpUnPaidResult(
                paidAmount = paidAmount ?: throw Util.missingProperty("paidAmount", "paidAmount",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PayCorpUnPaidResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paidAmount")
        intAdapter.toJson(writer, value_.paidAmount)
        writer.endObject()
    }
}
