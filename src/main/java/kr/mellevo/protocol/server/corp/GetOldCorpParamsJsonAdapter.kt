/*
 * Turns GetOldCorpParams to and from an empty JSON object; since the class has no properties, no
 * names are matched and every key read is skipped.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class GetOldCorpParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetOldCorpParams>() {

    /**
     * With no names, selectName returns -1 for every key, so the loop below only skips entries.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = "GeneratedJsonAdapter(GetOldCorpParams)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): GetOldCorpParams {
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
        // The input content never affects the result: any object, with or without keys, gives a
        // fresh instance.
        return GetOldCorpParams()
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: GetOldCorpParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

}
