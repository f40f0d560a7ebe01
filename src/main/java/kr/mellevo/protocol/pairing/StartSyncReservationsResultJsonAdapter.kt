/*
 * Converts StartSyncReservationsResult to and from JSON. fromJson needs an object token, drops
 * whatever keys it holds and builds an empty result. toJson writes {} for any non-null value and
 * throws on null.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class StartSyncReservationsResultJsonAdapter(moshi: Moshi): JsonAdapter<StartSyncReservationsResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = "GeneratedJsonAdapter(StartSyncReservationsResult)"

    override fun fromJson(reader: JsonReader): StartSyncReservationsResult {
        return reader.run {
            beginObject()
            while (hasNext()) {
                // No name can match the empty options, so every key reaches -1. The name and its
                // full value, even a nested object, are skipped before the loop moves on.
                when (selectName(options)) {
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            StartSyncReservationsResult()
        }
    }

    override fun toJson(writer: JsonWriter, value_: StartSyncReservationsResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            endObject()
        }
    }
}
