/*
 * Moshi adapter for the property-less UserSignInResult: reading accepts any JSON object and
 * ignores everything in it, and writing always produces an empty object.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects

class UserSignInResultJsonAdapter(moshi: Moshi) : JsonAdapter<UserSignInResult>() {
    /**
     * With no names listed, selectName returns -1 for every key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): UserSignInResult {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and its value lets an object such as {"a":1} still
                    // decode to a fresh instance.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserSignInResult()
    }

    override fun toJson(writer: JsonWriter, value_: UserSignInResult?) {
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserSignInResult)"
    }
}
