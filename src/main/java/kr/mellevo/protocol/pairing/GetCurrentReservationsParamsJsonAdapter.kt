/*
 * Moshi adapter for the empty GetCurrentReservationsParams: reading discards every member of a
 * JSON object and returns a fresh instance, and writing emits an empty object.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetCurrentReservationsParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetCurrentReservationsParams>() {

    /**
     * No names are registered, so selectName returns -1 for every key and each member takes the
     * skip branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = buildString(68) {
			append("GeneratedJsonAdapter(").append("GetCurrentReservationsParams").append(')')
		}

    override fun fromJson(reader: JsonReader): GetCurrentReservationsParams {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Any object, empty or not, yields an equal empty instance, because the contents are never
        // kept.
        reader.endObject()
        return GetCurrentReservationsParams()
    }

    override fun toJson(writer: JsonWriter, value_: GetCurrentReservationsParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
