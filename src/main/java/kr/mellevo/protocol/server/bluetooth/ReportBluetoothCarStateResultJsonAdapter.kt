/*
 * Reads and writes ReportBluetoothCarStateResult as a JSON object with no fields. Reading consumes
 * every name and value and discards them, and writing emits an empty object.
 */
package kr.mellevo.protocol.server.bluetooth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class ReportBluetoothCarStateResultJsonAdapter(moshi: Moshi) : JsonAdapter<ReportBluetoothCarStateResult>() {

    /**
     * Built with no names, so selectName returns -1 for every key and each key is skipped.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of()

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ReportBluetoothCarStateResult {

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
        // Nothing from the input is kept, so any object, such as {"a":1}, yields a new empty
        // instance.
        return ReportBluetoothCarStateResult()
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ReportBluetoothCarStateResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReportBluetoothCarStateResult)"
}
