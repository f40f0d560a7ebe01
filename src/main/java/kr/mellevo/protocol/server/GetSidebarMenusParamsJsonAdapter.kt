/*
 * Reads and writes GetSidebarMenusParams as a JSON object with no known keys. fromJson consumes
 * and discards every member before returning a new instance, and toJson emits an empty object.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class GetSidebarMenusParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetSidebarMenusParams>() {
    /**
     * With no names listed, selectName returns -1 for every key, so the loop only skips.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = "GeneratedJsonAdapter(GetSidebarMenusParams)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): GetSidebarMenusParams {
        // The input must still be a JSON object; for example {"a":1,"b":[2]} is read, both members
        // are skipped, and an empty instance results.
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
        return GetSidebarMenusParams()
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: GetSidebarMenusParams?) {
        // A null value is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
