/*
 * Moshi adapter that reads any JSON object as a new Device and writes every non-null Device as an
 * empty object, since the class has no properties to map.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeviceJsonAdapter(moshi: Moshi) : JsonAdapter<Device>() {

    /**
     * Holds no names, so selectName returns -1 for every key and each name/value pair is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = "GeneratedJsonAdapter(Device)"

    override fun fromJson(reader: JsonReader): Device {
        // beginObject fails on anything other than an object, so a JSON null or array is not
        // accepted.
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
        return Device()
    }

    override fun toJson(writer: JsonWriter, value_: Device?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
