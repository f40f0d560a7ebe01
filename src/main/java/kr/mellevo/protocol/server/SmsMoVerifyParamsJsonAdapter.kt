/*
 * Reads and writes SmsMoVerifyParams as a JSON object with the single string field requestToken,
 * using a String adapter obtained from the given Moshi instance. Unknown keys are skipped, and a
 * token that is null or absent makes the read fail.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SmsMoVerifyParamsJsonAdapter(moshi: Moshi) : JsonAdapter<SmsMoVerifyParams>() {
    private val options =
        JsonReader.Options.of("requestToken")
    private val stringAdapter =
        moshi.adapter<String>(String::class.java, emptySet(), "requestToken")
    override fun fromJson(reader: JsonReader): SmsMoVerifyParams {
        var requestToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for requestToken and -1 for any other key; on -1 both skipName
            // and skipValue are needed to keep the reader aligned.
            when (reader.selectName(options)) {
                0 -> {
                    requestToken = stringAdapter.fromJson(reader)
                    if (requestToken == null) {
                        throw Util.unexpectedNull("requestToken", "requestToken", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, missingProperty throws, so {} fails while
        // {"requestToken":"a","x":1} yields a token of "a".
        return SmsMoVerifyParams(
            requestToken = requestToken ?: throw Util.missingProperty(
                "requestToken",
                "requestToken",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: SmsMoVerifyParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requestToken")
        stringAdapter.toJson(writer, value_.requestToken)
        writer.endObject()
    }

    /**
     * The initial capacity of 40 only sizes the builder for this label.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SmsMoVerifyParams").append(')')
    }
}
