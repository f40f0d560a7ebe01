/*
 * Converts SmsMoVerifyResult to and from a JSON object with the string fields phoneNumber and
 * verifiedToken, both handled by one String adapter fetched from Moshi. Reading accepts the keys
 * in any order, skips unknown ones, and throws if either field is null or absent. Writing always
 * emits phoneNumber before verifiedToken.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SmsMoVerifyResultJsonAdapter(moshi: Moshi) : JsonAdapter<SmsMoVerifyResult>() {
    private val options =
        JsonReader.Options.of("phoneNumber", "verifiedToken")
    /**
     * This one adapter is shared by both fields, since both are plain Strings.
     */
    private val stringAdapter =
        moshi.adapter<String>(String::class.java, emptySet(), "phoneNumber")
    override fun fromJson(reader: JsonReader): SmsMoVerifyResult {
        var phoneNumber: String? = null
        var verifiedToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow the order given to options: 0 is phoneNumber, 1 is verifiedToken, and
            // -1 is any other key, whose name and value are both skipped.
            when (reader.selectName(options)) {
                0 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails at once, before the object is finished.
                    if (phoneNumber == null) {
                        throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
                    }
                }

                1 -> {
                    verifiedToken = stringAdapter.fromJson(reader)
                    if (verifiedToken == null) {
                        throw Util.unexpectedNull("verifiedToken", "verifiedToken", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, the input {"phoneNumber":"x"} reaches this point with verifiedToken still
        // null, so missingProperty throws for it.
        return SmsMoVerifyResult(
            phoneNumber = phoneNumber ?: throw Util.missingProperty(
                "phoneNumber",
                "phoneNumber",
                reader
            ),
            verifiedToken = verifiedToken ?: throw Util.missingProperty(
                "verifiedToken",
                "verifiedToken",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: SmsMoVerifyResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("verifiedToken")
        stringAdapter.toJson(writer, value_.verifiedToken)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SmsMoVerifyResult").append(')')
    }
}
