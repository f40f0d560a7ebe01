/*
 * Converts SignInOwnerResult to and from a JSON object with ownerAccessToken and expiresAt keys.
 * fromJson loops over the object's names and collects each field into a nullable local. It checks
 * both fields after endObject, so key order in the input does not matter, but a missing key
 * throws. toJson writes the two keys in a fixed order, using adapters taken from the Moshi
 * instance at construction.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignInOwnerResultJsonAdapter(moshi: Moshi) : JsonAdapter<SignInOwnerResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ownerAccessToken", "expiresAt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "ownerAccessToken")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "expiresAt")

    override fun toString(): String = "GeneratedJsonAdapter(SignInOwnerResult)"

    override fun fromJson(reader: JsonReader): SignInOwnerResult {
        var ownerAccessToken: String? = null
        var expiresAt: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys are matched by their index in options: 0 is ownerAccessToken, 1 is expiresAt,
            // and -1 is any other key, which is skipped along with its value.
            when (reader.selectName(options)) {
                0 -> ownerAccessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ownerAccessToken", "ownerAccessToken", reader)
                1 -> expiresAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresAt", "expiresAt", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"ownerAccessToken":"t"} the loop ends with expiresAt still null, so missingProperty
        // throws here.
        return SignInOwnerResult(
            ownerAccessToken = ownerAccessToken ?: throw Util.missingProperty("ownerAccessToken", "ownerAccessToken", reader),
            expiresAt = expiresAt ?: throw Util.missingProperty("expiresAt", "expiresAt", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SignInOwnerResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ownerAccessToken")
        stringAdapter.toJson(writer, value_.ownerAccessToken)
        writer.name("expiresAt")
        longAdapter.toJson(writer, value_.expiresAt)
        writer.endObject()
    }
}
