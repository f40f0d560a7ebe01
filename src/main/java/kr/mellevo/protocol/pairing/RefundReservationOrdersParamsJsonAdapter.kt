/*
 * Converts RefundReservationOrdersParams to and from JSON; because the type has no properties,
 * every input key is skipped and the output is always an empty object.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RefundReservationOrdersParamsJsonAdapter(moshi: Moshi) : 
    JsonAdapter<RefundReservationOrdersParams>() {
    /**
     * No names are registered, so each key read in fromJson falls into the -1 branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString() = "GeneratedJsonAdapter(RefundReservationOrdersParams)"

    override fun fromJson(reader: JsonReader): RefundReservationOrdersParams {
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
        return RefundReservationOrdersParams()
    }

    override fun toJson(writer: JsonWriter, value: RefundReservationOrdersParams?) {
        // Accepts only non-null values; callers that need null support must use the nullSafe()
        // wrapper, or this throws.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject().endObject()
    }
}
