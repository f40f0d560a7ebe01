/*
 * Reads and writes SendBirdUser JSON objects by matching the three keys through a prebuilt Options
 * table. Every value goes through one nullable String adapter from Moshi. Unknown keys are
 * skipped, and absent ones stay null.
 */
package kr.mellevo.common.feature.push.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SendBirdUserJsonAdapter(moshi: Moshi) : JsonAdapter<SendBirdUser>() {

    /**
     * The index order drives the branches in fromJson: profile_url is 0, name 1 and id 2.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(
        "profile_url",
        "name",
        "id"
    )

    @JvmField
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "profile_url"
    )

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "SendBirdUser" + ")"

    /**
     * Returns an object once the braces close, whatever keys were present. For example,
     * {"name":"a"} gives null profile_url and id, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): SendBirdUser? {
        var profile_url: String? = null
        var name: String? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> profile_url = stringAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                2 -> id = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SendBirdUser(
            profile_url = profile_url,
            name = name,
            id = id
        )
    }

    /**
     * Throws on a null value, so callers wrap the adapter with nullSafe() to write nulls.
     */
    override fun toJson(writer: JsonWriter, value_: SendBirdUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profile_url")
        stringAdapter.toJson(writer, value_.profile_url)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
