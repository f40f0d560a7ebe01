/*
 * Maps AddSafenMappingResult to and from a JSON object that carries one required string,
 * "safenNumber". The fromJson method scans the object, skips unrecognized keys and throws if the
 * value is JSON null or the key never appears. Both errors are raised through Moshi's Util
 * helpers. The toJson method writes just that one field.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [AddSafenMappingResult] 용으로 생성된 [JsonAdapter] 입니다.
 */
class AddSafenMappingResultJsonAdapter(moshi: Moshi) : JsonAdapter<AddSafenMappingResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("safenNumber")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "safenNumber",
    )

    override fun toString(): String = "GeneratedJsonAdapter(AddSafenMappingResult)"

    override fun fromJson(reader: JsonReader): AddSafenMappingResult {
        var safenNumber: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The string adapter passes a JSON null through as null, and the check below
                    // turns that null into an error.
                    safenNumber = stringAdapter.fromJson(reader)
                    if (safenNumber == null) {
                        throw Util.unexpectedNull("safenNumber", "safenNumber", reader)
                    }
                }
                -1 -> {
                    // Unrecognized names and their values are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The absence check happens only after the whole object has been read. A repeated key
        // keeps its last value.
        return AddSafenMappingResult(
            safenNumber = safenNumber ?: throw Util.missingProperty("safenNumber", "safenNumber", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddSafenMappingResult?) {
        // Writing null is not supported here, and nullSafe() is the wrapper for that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("safenNumber")
        stringAdapter.toJson(writer, value_.safenNumber)

        writer.endObject()
    }
}
