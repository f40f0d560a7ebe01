/*
 * Maps GetGuestReservationDetailParams to a JSON object with one required string, "reservationId".
 * fromJson throws when that value is an explicit null and when the key is absent, and it skips any
 * other key. toJson always writes the key.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetGuestReservationDetailParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetGuestReservationDetailParams>() {

    private val options: JsonReader.Options = JsonReader.Options.of("reservationId")

    /**
     * javaObjectType requests the boxed java.lang.String adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.javaObjectType,
        emptySet(),
        "reservationId"
    )

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("GetGuestReservationDetailParams").append(')')
    }

    override fun fromJson(reader: JsonReader): GetGuestReservationDetailParams {
        var reservationId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null fails immediately, while an absent key is caught after
                    // the loop; if the key repeats, the last value wins.
                    reservationId = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("reservationId", "reservationId", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching here with reservationId still null means the key never appeared, e.g. for {}.
        return GetGuestReservationDetailParams(
            reservationId = reservationId
                ?: throw Util.missingProperty("reservationId", "reservationId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetGuestReservationDetailParams?) {
        if (value_ == null) {
            // Null is not written; wrap with nullSafe() to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reservationId")
        this.stringAdapter.toJson(writer, value_.reservationId)
        writer.endObject()
    }
}
