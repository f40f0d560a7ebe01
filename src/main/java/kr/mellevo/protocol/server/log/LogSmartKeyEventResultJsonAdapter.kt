/*
 * Moshi adapter for the empty LogSmartKeyEventResult, reading any JSON object and writing an empty
 * one.
 */
package kr.mellevo.protocol.server.log

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LogSmartKeyEventResultJsonAdapter(moshi: Moshi) : JsonAdapter<LogSmartKeyEventResult>() {

    override fun toString() = "GeneratedJsonAdapter(LogSmartKeyEventResult)"

    /**
     * No names are listed, so selectName returns -1 for every key and each one is skipped;
     * fromJson therefore accepts an object with any contents and always builds a fresh instance.
     */
    private val options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): LogSmartKeyEventResult {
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
        return LogSmartKeyEventResult()
    }

    /**
     * Writes an empty object regardless of the value passed.
     */
    override fun toJson(writer: JsonWriter, value_: LogSmartKeyEventResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
