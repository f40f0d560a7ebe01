/*
 * Converts SignInOwnerParams to and from a JSON object with one accessToken key. fromJson matches
 * each name against a prebuilt options table and collects the value into a nullable local. It
 * builds the instance only after endObject, so a missing or null accessToken throws instead of
 * producing an object.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignInOwnerParamsJsonAdapter(moshi: Moshi) : JsonAdapter<SignInOwnerParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("accessToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "accessToken")

    override fun toString(): String = "GeneratedJsonAdapter(SignInOwnerParams)"

    override fun fromJson(reader: JsonReader): SignInOwnerParams {
        var accessToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key; unknown keys
            // are skipped with their values, so {"accessToken":"a","x":1} still decodes.
            when (reader.selectName(options)) {
                // A repeated accessToken key overwrites the earlier value, so the last one wins.
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken", "accessToken", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SignInOwnerParams(
            accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SignInOwnerParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.endObject()
    }
}
