/*
 * Converts FindIdParams to and from a JSON object whose only known key is authConfirmKey. The
 * string value itself is read and written by an adapter taken from the Moshi instance. Reading
 * keeps the value in a local and builds the object only after the closing brace. Writing emits
 * that same single key.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class FindIdParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FindIdParams>() {

    /**
     * selectName returns index 0 for authConfirmKey and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("authConfirmKey")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "authConfirmKey")

    override fun fromJson(reader: JsonReader): FindIdParams {
        var authConfirmKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, while a missing key fails later, when the
                // constructor is called.
                0 -> authConfirmKey = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("authConfirmKey", "authConfirmKey", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FindIdParams(
            authConfirmKey = authConfirmKey ?: throw missingProperty("authConfirmKey",
                    "authConfirmKey", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FindIdParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("authConfirmKey")
        stringAdapter.toJson(writer, value_.authConfirmKey)
        writer.endObject()
    }

    /**
     * The capacity of 38 covers the 34-character result of 21 + 12 + 1.
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("FindIdParams").append(')')
        }
}
