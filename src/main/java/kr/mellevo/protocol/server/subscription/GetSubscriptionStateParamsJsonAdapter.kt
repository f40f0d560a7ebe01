/*
 * Maps GetSubscriptionStateParams to and from a JSON object with no properties. fromJson accepts
 * any object, discards its contents and returns a new instance. toJson writes an empty object.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetSubscriptionStateParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetSubscriptionStateParams>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of()

    override fun toString(): String = "GeneratedJsonAdapter(GetSubscriptionStateParams)"

    override fun fromJson(reader: JsonReader): GetSubscriptionStateParams {
        reader.beginObject()
        while (reader.hasNext()) {
            // The options list is empty, so selectName returns -1 for every key and each name and
            // value is skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace must be consumed here so the reader is positioned on whatever value
        // follows this object.
        reader.endObject()
        return GetSubscriptionStateParams()
    }

    override fun toJson(writer: JsonWriter, value_: GetSubscriptionStateParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
