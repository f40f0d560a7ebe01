/*
 * Reads and writes ReservationView as a JSON object with no known fields. Reading consumes and
 * discards every name and value inside the object, then returns a new instance. Writing emits an
 * empty object.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A `JsonAdapter` for [ReservationView].
 */
class ReservationViewJsonAdapter(moshi: Moshi) : JsonAdapter<ReservationView>() {
    /**
     * With no options, selectName returns -1 for every name, so the loop only skips entries until
     * hasNext is false.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = "GeneratedJsonAdapter(ReservationView)"

    override fun fromJson(reader: JsonReader): ReservationView {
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
        return ReservationView()
    }

    override fun toJson(writer: JsonWriter, value_: ReservationView?) {
        // A null value throws instead of writing JSON null; callers wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.endObject()
    }
}
