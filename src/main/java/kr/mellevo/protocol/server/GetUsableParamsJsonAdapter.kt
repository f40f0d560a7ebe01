/*
 * A Moshi adapter for GetUsableParams. Reading consumes a whole JSON object and discards every
 * key, and writing emits an empty object. The options list is empty, so selectName never matches a
 * name and every key goes to the skip branch.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.util.Objects

class GetUsableParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetUsableParams>() {

    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): GetUsableParams {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closing the object after the loop leaves the reader past the brace. For example,
        // {"a":1,"b":[2]} skips both pairs and yields one empty instance.
        reader.endObject()
        return GetUsableParams()
    }

    override fun toJson(writer: JsonWriter, value_: GetUsableParams?) {
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetUsableParams)"
    }
}
