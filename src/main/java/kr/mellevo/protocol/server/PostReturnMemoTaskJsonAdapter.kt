/*
 * Reads and writes PostReturnMemoTask as a JSON object with the one key "requireAddressType",
 * passing its value to Moshi's primitive boolean adapter. The field has no default, so fromJson
 * throws when the key is missing or its value is null instead of building an object.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostReturnMemoTaskJsonAdapter(moshi: Moshi) : JsonAdapter<PostReturnMemoTask>() {
    private val options: JsonReader.Options = JsonReader.Options.of("requireAddressType")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "requireAddressType")

    override fun toString(): String = "GeneratedJsonAdapter(PostReturnMemoTask)"

    override fun fromJson(reader: JsonReader): PostReturnMemoTask {
        reader.beginObject()
        var requireAddressType: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here; if the key appears twice, the later
                // value overwrites the earlier one.
                0 -> requireAddressType = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("requireAddressType", "requireAddressType", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value is still null here only when the key never appeared; for example, {} throws a
        // missing-property error.
        return PostReturnMemoTask(
            requireAddressType = requireAddressType ?: throw Util.missingProperty("requireAddressType", "requireAddressType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PostReturnMemoTask?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requireAddressType")
        booleanAdapter.toJson(writer, value_.requireAddressType)
        writer.endObject()
    }
}
