/*
 * Converts AddMemberDropRequestParams to and from JSON with Moshi, reading the required "comment"
 * string through a string adapter from Moshi. Reading fails on a null or missing comment and skips
 * unknown keys. Writing emits a one-key object holding the comment.
 */
package kr.mellevo.protocol.server.memberDropRequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddMemberDropRequestParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddMemberDropRequestParams>() {

    private val options: JsonReader.Options = JsonReader.Options.of("comment")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "comment")

    override fun toString(): String = buildString(48) {
             append("GeneratedJsonAdapter(").append("AddMemberDropRequestParams")
             append(')') }

    override fun fromJson(reader: JsonReader): AddMemberDropRequestParams {
        var comment: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    comment = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here, naming both the property and the
                    // JSON key. This is separate from a missing key, which is handled after the
                    // loop.
                    if (comment == null) {
                        throw Util.unexpectedNull("comment", "comment", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, comment is still null and missingProperty throws; if the key
        // repeats, the last value wins.
        return AddMemberDropRequestParams(
            comment = comment ?: throw Util.missingProperty("comment", "comment", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddMemberDropRequestParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("comment")
        stringAdapter.toJson(writer, value_.comment)
        writer.endObject()
    }
}
