/*
 * Reads and writes MobileAuthenticationResult as a JSON object with the keys token and expiresAt,
 * using String and Long adapters fetched from the Moshi instance at construction. fromJson
 * collects both values and skips any other keys, then builds the result once the object is closed.
 * toJson writes the two keys in a fixed order. A JSON null or a missing key for either property
 * makes the read fail.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class MobileAuthenticationResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MobileAuthenticationResult>() {
    /**
     * Index 0 is token and index 1 is expiresAt in the when below, so keep the two in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "token",
            "expiresAt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "token")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "expiresAt")

    override fun toString(): String = "GeneratedJsonAdapter(MobileAuthenticationResult)"

    override fun fromJson(reader: JsonReader): MobileAuthenticationResult {
        reader.beginObject()
        var token: String? = null
        // expiresAt is nullable here only to mark the key as not yet seen; the value passed to the
        // constructor is never null.
        var expiresAt: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> token = stringAdapter.fromJson(reader) ?: throw unexpectedNull("token",
                        "token", reader)
                1 -> expiresAt = longAdapter.fromJson(reader) ?: throw unexpectedNull("expiresAt",
                        "expiresAt", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The missing-key checks run after endObject, so if both keys are absent, token is
        // reported before expiresAt.
        reader.endObject()
        return MobileAuthenticationResult(
                token = token ?: throw missingProperty("token", "token", reader),
                expiresAt = expiresAt ?: throw missingProperty("expiresAt", "expiresAt", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MobileAuthenticationResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both properties are written on every call, token first.
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("expiresAt")
        longAdapter.toJson(writer, value_.expiresAt)
        writer.endObject()
    }
}
