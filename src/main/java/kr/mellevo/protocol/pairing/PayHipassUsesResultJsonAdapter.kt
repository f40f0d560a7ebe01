/*
 * Moshi adapter for PayHipassUsesResult: since the type has no fields, fromJson only walks a JSON
 * object and discards its contents before returning a new instance, and toJson writes {} for any
 * non-null value.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PayHipassUsesResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayHipassUsesResult>() {
    /**
     * An empty Options table makes selectName return -1 for every name, so both name and value are
     * skipped; input like {"x":[1,2]} reads as an empty result.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = "GeneratedJsonAdapter(PayHipassUsesResult)"

    override fun fromJson(reader: JsonReader): PayHipassUsesResult {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PayHipassUsesResult()
    }

    override fun toJson(writer: JsonWriter, value_: PayHipassUsesResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
