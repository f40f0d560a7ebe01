/*
 * Maps UpdateCorpPhoneNumberResult to and from an empty JSON object: fromJson discards every
 * member and returns a fresh instance, and toJson writes {} for any non-null value.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UpdateCorpPhoneNumberResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateCorpPhoneNumberResult>() {

    /**
     * No names are registered, so selectName returns -1 for every key and each one goes to the
     * skip branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): UpdateCorpPhoneNumberResult {
        // Input that is not an object, such as null or an array, fails here instead of producing a
        // result.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdateCorpPhoneNumberResult()
    }

    override fun toJson(writer: JsonWriter, value_: UpdateCorpPhoneNumberResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UpdateCorpPhoneNumberResult)"
    }
}
