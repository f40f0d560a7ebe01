/*
 * Converts GetOwnerWelcomeNoticeParams to and from an empty JSON object. The type has no fields,
 * so reading consumes and discards every key, and writing emits only {}.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetOwnerWelcomeNoticeParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetOwnerWelcomeNoticeParams>() {
    /**
     * No names are listed, so selectName returns -1 for every key and each key is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "GetOwnerWelcomeNoticeParams" + ")"

    override fun fromJson(reader: JsonReader): GetOwnerWelcomeNoticeParams {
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
        // A new instance is returned whatever the object contained, because there is no state to
        // fill.
        return GetOwnerWelcomeNoticeParams()
    }

    override fun toJson(writer: JsonWriter, value_: GetOwnerWelcomeNoticeParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.endObject()
    }
}
