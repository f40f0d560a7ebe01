/*
 * Reads and writes SmartKeySession as a JSON object keyed smartKeyToken and expireAt, using a
 * String adapter and a primitive Long adapter from the supplied Moshi. fromJson accepts the keys
 * in any order, skips unknown ones, and requires both to be present and non-null; toJson writes
 * them back in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SmartKeySessionJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SmartKeySession>() {

    /**
     * Position gives the index selectName returns: 0 for smartKeyToken, 1 for expireAt, -1 for any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("smartKeyToken", "expireAt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "smartKeyToken")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "expireAt")

    override fun toString(): String = "GeneratedJsonAdapter(SmartKeySession)"

    override fun fromJson(reader: JsonReader): SmartKeySession {
        var smartKeyToken: String? = null
        var expireAt: Long? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the whole value, nested objects included, leaves the reader at the
                    // next name.
                    reader.skipValue()
                }
                0 -> {
                    smartKeyToken = stringAdapter.fromJson(reader)
                    if (smartKeyToken == null) {
                        throw Util.unexpectedNull("smartKeyToken", "smartKeyToken", reader)
                    }
                }
                1 -> {
                    expireAt = longAdapter.fromJson(reader)
                    // A JSON null fails here at once via unexpectedNull, separately from the
                    // missing-key check after the loop.
                    if (expireAt == null) {
                        throw Util.unexpectedNull("expireAt", "expireAt", reader)
                    }
                }
            }
        }
        reader.endObject()

        // A key never seen leaves its local null, which is reported as a missing property once the
        // object is closed.
        if (smartKeyToken == null) {
            throw Util.missingProperty("smartKeyToken", "smartKeyToken", reader)
        }

        if (expireAt == null) {
            throw Util.missingProperty("expireAt", "expireAt", reader)
        }

        return SmartKeySession(
                smartKeyToken,
                expireAt
        )
    }

    override fun toJson(writer: JsonWriter, value: SmartKeySession?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("smartKeyToken")
        stringAdapter.toJson(writer, value.smartKeyToken)

        writer.name("expireAt")
        longAdapter.toJson(writer, value.expireAt)
        writer.endObject()
    }
}
