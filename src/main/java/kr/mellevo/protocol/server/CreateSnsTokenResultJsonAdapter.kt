/*
 * Reads and writes CreateSnsTokenResult as a JSON object with a single snsToken field. fromJson
 * skips unknown keys and keeps the last snsToken seen. A missing key and an explicit null both
 * throw, though from different places. toJson requires a non-null value.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

public class CreateSnsTokenResultJsonAdapter(moshi: Moshi) : JsonAdapter<CreateSnsTokenResult>() {

    /**
     * Index 0 matches the 0 branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("snsToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "snsToken")

    override fun fromJson(reader: JsonReader): CreateSnsTokenResult {
        var snsToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the name is not snsToken, so both the name and its value are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    snsToken = stringAdapter.fromJson(reader)
                    // Throws as soon as a null is read; a key that never appears is caught only
                    // after endObject.
                    if (snsToken == null) {
                        throw Util.unexpectedNull("snsToken", "snsToken", reader)
                    }
                }
            }
        }
        reader.endObject()
        return CreateSnsTokenResult(
                snsToken = snsToken ?: throw Util.missingProperty("snsToken", "snsToken", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreateSnsTokenResult?) {
        // Throws NullPointerException on null; callers wrap the adapter in nullSafe to allow null.
        @Suppress("NAME_SHADOWING") val value_ = Objects.requireNonNull<CreateSnsTokenResult>(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("snsToken")
        stringAdapter.toJson(writer, value_.snsToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CreateSnsTokenResult)"
}
