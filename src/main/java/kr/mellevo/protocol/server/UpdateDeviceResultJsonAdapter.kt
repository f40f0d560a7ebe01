/*
 * Reads and writes UpdateDeviceResult as a JSON object with no fields. Reading consumes and
 * discards the whole object, and writing emits an empty one.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateDeviceResultJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateDeviceResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("UpdateDeviceResult").append(')')
    }


    override fun fromJson(reader: JsonReader): UpdateDeviceResult {
        // Input that is not a JSON object fails here.
        reader.beginObject()
        while (reader.hasNext()) {
            // options is empty, so selectName returns -1 for every key, and each member, nested
            // values included, is skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdateDeviceResult()
    }

    override fun toJson(writer: JsonWriter, value_: UpdateDeviceResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }


}
