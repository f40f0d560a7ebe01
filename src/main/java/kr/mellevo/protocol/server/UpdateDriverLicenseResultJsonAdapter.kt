/*
 * Reads and writes UpdateDriverLicenseResult as a JSON object whose contents are ignored on input
 * and empty on output.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UpdateDriverLicenseResultJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateDriverLicenseResult>() {
    /**
     * No names are registered, so selectName returns -1 for every key. fromJson therefore skips
     * each name and its value, and it accepts any well-formed object before returning a new
     * instance.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): UpdateDriverLicenseResult {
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
        return UpdateDriverLicenseResult()
    }

    override fun toJson(writer: JsonWriter, value: UpdateDriverLicenseResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Output is always the empty object {}, because the result has no fields to write.
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdateDriverLicenseResult)"
}
