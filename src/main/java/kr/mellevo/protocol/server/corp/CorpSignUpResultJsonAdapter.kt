/*
 * Converts CorpSignUpResult to and from a JSON object with Moshi. Reading matches each name
 * against a prebuilt options table and keeps the two strings in locals. It skips unknown names and
 * builds the result only after the object closes. Writing emits both fields in a fixed order
 * through one shared String adapter.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CorpSignUpResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CorpSignUpResult>() {
    /**
     * The order of names here sets the indexes that fromJson branches on: 0 is memberId and 1 is
     * token.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("memberId", "token")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "memberId")

    override fun toString(): String = "GeneratedJsonAdapter(CorpSignUpResult)"

    override fun fromJson(reader: JsonReader): CorpSignUpResult {
        reader.beginObject()
        var memberId: String? = null
        var token: String? = null
        while (reader.hasNext()) {
            // An explicit JSON null for either field throws at once, while a missing key is caught
            // only after the loop.
            when (reader.selectName(options)) {
                0 ->
                    memberId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("memberId", "memberId", reader)

                1 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
                    "token", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears more than once, the last value read wins.
        return CorpSignUpResult(
                        memberId = memberId ?: throw Util.missingProperty("memberId", "memberId",
            reader),
                        token = token ?: throw Util.missingProperty("token", "token", reader)
                    )
    }

    override fun toJson(writer: JsonWriter, value_: CorpSignUpResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("memberId")
        stringAdapter.toJson(writer, value_.memberId)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
}
