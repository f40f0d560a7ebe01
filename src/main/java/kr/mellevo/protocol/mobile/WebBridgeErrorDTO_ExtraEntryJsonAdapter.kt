/*
 * Converts WebBridgeErrorDTO.ExtraEntry to and from a JSON object with two string members, "key"
 * and "value", using Moshi's streaming reader and writer. fromJson accepts the names in any order
 * and holds each value in a nullable local. It builds the entry only after the object closes, so
 * both members must be present and non-null. toJson always writes key first, then value.
 */
package kr.mellevo.protocol.mobile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WebBridgeErrorDTO_ExtraEntryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WebBridgeErrorDTO.ExtraEntry>() {

    /**
     * A name's position in this list is the index selectName returns, so 0 means key and 1 means
     * value; reordering it would swap the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

    private val stringAdapter: JsonAdapter<String> = moshi
        .adapter(String::class.java, emptySet(), "key")

    override fun toString(): String = "GeneratedJsonAdapter(WebBridgeErrorDTO.ExtraEntry)"

    override fun fromJson(reader: JsonReader): WebBridgeErrorDTO.ExtraEntry {
        var key: String? = null
        var value__: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, while an absent member fails later at
                // construction; if a name repeats, the last value wins.
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> value__ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WebBridgeErrorDTO.ExtraEntry(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            value = value__ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WebBridgeErrorDTO.ExtraEntry?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
