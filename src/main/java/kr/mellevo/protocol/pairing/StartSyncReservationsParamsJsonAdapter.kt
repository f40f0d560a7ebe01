/*
 * Converts StartSyncReservationsParams to and from JSON. Reading requires a JSON object, discards
 * every key it contains and returns a new empty instance. Writing always emits an empty object.
 * Passing null to toJson throws instead of writing JSON null.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class StartSyncReservationsParamsJsonAdapter(moshi: Moshi): JsonAdapter<StartSyncReservationsParams>() {

    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = "GeneratedJsonAdapter(StartSyncReservationsParams)"

    override fun fromJson(reader: JsonReader): StartSyncReservationsParams {
        return reader.run {
            beginObject()
            while (hasNext()) {
                // The options list holds no names, so selectName returns -1 for every key.
                // Skipping both the name and its value keeps the reader aligned for the next
                // hasNext check.
                when (selectName(options)) {
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            StartSyncReservationsParams()
        }
    }

    override fun toJson(writer: JsonWriter, value_: StartSyncReservationsParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            endObject()
        }
    }
}
