/*
 * Reads and writes IssueSmartKeyTokenResult as a JSON object with the keys smartKeyToken and
 * expiresAt, both required. fromJson scans the keys into nullable locals and builds the result
 * only after the object closes. toJson writes the two keys in a fixed order through the same
 * adapters that reading uses.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Used by Moshi.
 */
@Suppress("unused")
class IssueSmartKeyTokenResultJsonAdapter(moshi: Moshi) : JsonAdapter<IssueSmartKeyTokenResult>() {
    /**
     * The order of the keys here sets the indexes selectName returns: 0 for smartKeyToken, 1 for
     * expiresAt, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("smartKeyToken", "expiresAt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "smartKeyToken")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "expiresAt")

    override fun toString(): String = "GeneratedJsonAdapter(IssueSmartKeyTokenResult)"

    override fun fromJson(reader: JsonReader): IssueSmartKeyTokenResult {
        reader.beginObject()
        var smartKeyToken: String? = null
        var expiresAt: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once with unexpectedNull, while a repeated key
                // just overwrites the earlier value.
                0 -> smartKeyToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("smartKeyToken", "smartKeyToken", reader)
                1 -> expiresAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresAt", "expiresAt", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key absent from the object leaves its local null, so {"expiresAt":5} fails here with
        // missingProperty for smartKeyToken.
        return IssueSmartKeyTokenResult(
            smartKeyToken = smartKeyToken ?: throw Util.missingProperty("smartKeyToken", "smartKeyToken", reader),
            expiresAt = expiresAt ?: throw Util.missingProperty("expiresAt", "expiresAt", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: IssueSmartKeyTokenResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("smartKeyToken")
        stringAdapter.toJson(writer, value_.smartKeyToken)
        writer.name("expiresAt")
        longAdapter.toJson(writer, value_.expiresAt)
        writer.endObject()
    }
}
