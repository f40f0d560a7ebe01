/*
 * Serializes RefundReservationOrdersResult with Moshi: fromJson requires a JSON object, drops all
 * of its members and returns a new instance, while toJson writes {}.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RefundReservationOrdersResultJsonAdapter(moshi: Moshi) : 
    JsonAdapter<RefundReservationOrdersResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString() = "GeneratedJsonAdapter(RefundReservationOrdersResult)"

    override fun fromJson(reader: JsonReader): RefundReservationOrdersResult {
        // beginObject throws if the next token is not an object, so a bare null or an array is
        // rejected.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RefundReservationOrdersResult()
    }

    override fun toJson(writer: JsonWriter, value: RefundReservationOrdersResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes an empty object because the instance has no properties to emit.
        writer.beginObject().endObject()
    }
}
