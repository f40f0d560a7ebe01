/*
 * Reads and writes LogBluetoothCommandResult as a JSON object with the single boolean key
 * showAskCarReporting. Reading skips unknown keys and builds the result directly with the primary
 * constructor, because its only property has no default to fall back on. toJson writes that one
 * key every time.
 */
package kr.mellevo.protocol.server.bluetooth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class LogBluetoothCommandResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LogBluetoothCommandResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("showAskCarReporting")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "showAskCarReporting",
    )

    override fun toString(): String = "GeneratedJsonAdapter(LogBluetoothCommandResult)"

    override fun fromJson(reader: JsonReader): LogBluetoothCommandResult {
        var showAskCarReporting: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    showAskCarReporting = booleanAdapter.fromJson(reader)
                    // A JSON null for the key throws unexpectedNull at once; if the key never
                    // appears, the variable stays null and missingProperty is thrown at
                    // construction instead.
                    if (showAskCarReporting == null) {
                        throw Util.unexpectedNull("showAskCarReporting", "showAskCarReporting", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LogBluetoothCommandResult(
            showAskCarReporting = showAskCarReporting ?: throw Util.missingProperty("showAskCarReporting",
                    "showAskCarReporting", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LogBluetoothCommandResult?) {
        // A null value throws here rather than being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("showAskCarReporting")
        booleanAdapter.toJson(writer, value_.showAskCarReporting)
        writer.endObject()
    }
}
