/*
 * Converts SendBirdChannel to and from a JSON object with the keys custom_type, name and
 * channel_url. All three are nullable strings, so reading never fails on a missing or null key,
 * and unknown keys are skipped.
 */
package kr.mellevo.common.feature.push.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SendBirdChannelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SendBirdChannel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("custom_type", "name",
    "channel_url")

    /**
     * One String adapter serves all three fields because they share a type; custom_type is only
     * the name used in the lookup.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "custom_type")

    override fun toString(): String = "GeneratedJsonAdapter(SendBirdChannel)"

    /**
     * If a key repeats, the last value read wins.
     */
    override fun fromJson(reader: JsonReader): SendBirdChannel {
        reader.beginObject()
        var customType_: String? = null
        var name: String? = null
        var channelUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> customType_ = stringAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                2 -> channelUrl = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SendBirdChannel(
            custom_type = customType_,
            name = name,
            channel_url = channelUrl
        )
    }

    /**
     * A null channel throws; fields are written in the fixed order custom_type, name, channel_url.
     */
    override fun toJson(writer: JsonWriter, value_: SendBirdChannel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("custom_type")
        stringAdapter.toJson(writer, value_.custom_type)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("channel_url")
        stringAdapter.toJson(writer, value_.channel_url)
        writer.endObject()
    }
}
