/*
 * Reads and writes GetCarProductLightParams as a JSON object with no members. Parsing consumes and
 * discards whatever keys the object holds, and writing always produces an empty object. A null
 * value is rejected unless the adapter is wrapped with nullSafe().
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

/**
 * JSON Adapter for [GetCarProductLightParams]
 */
class GetCarProductLightParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetCarProductLightParams>() {
    /**
     * With no names registered, selectName returns -1 for every key, so each key goes to the skip
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): GetCarProductLightParams? {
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
        // The input never affects the result: {"a":1} and {} both give a new empty instance.
        return GetCarProductLightParams()
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: GetCarProductLightParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(53)
            .append("GeneratedJsonAdapter(").append("GetCarProductLightParams")
            .append(')')
            .toString()
}
