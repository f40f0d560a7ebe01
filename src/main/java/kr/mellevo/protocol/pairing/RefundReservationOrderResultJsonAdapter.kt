/*
 * Reads and writes RefundReservationOrderResult as JSON: parsing consumes one object and discards
 * every member, and writing always emits {}.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RefundReservationOrderResultJsonAdapter(moshi: Moshi) : JsonAdapter<RefundReservationOrderResult>() {
    /**
     * The option set is empty, so selectName never matches and returns -1 for every key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString() = "GeneratedJsonAdapter(RefundReservationOrderResult)"

    override fun fromJson(reader: JsonReader): RefundReservationOrderResult {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value leaves the reader at the next key; for
                    // example, {"a":[1,2]} is consumed entirely before endObject.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RefundReservationOrderResult()
    }

    override fun toJson(writer: JsonWriter, value: RefundReservationOrderResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject().endObject()
    }
}
