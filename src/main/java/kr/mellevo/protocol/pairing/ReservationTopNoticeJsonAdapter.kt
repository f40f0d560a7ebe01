/*
 * Converts a ReservationTopNotice to and from a JSON object with two required string fields, title
 * and linkUrl, using Moshi. Reading matches each name against a fixed option list, skips unknown
 * names, and fails if either field is null or absent. Writing emits both fields in a fixed order.
 * A single String adapter serves both fields.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [ReservationTopNotice].
 */
class ReservationTopNoticeJsonAdapter(moshi: Moshi) : JsonAdapter<ReservationTopNotice>() {
    /**
     * The position of each name here is the index that selectName returns, so reordering the names
     * means reordering the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "linkUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = "GeneratedJsonAdapter(ReservationTopNotice)"

    override fun fromJson(reader: JsonReader): ReservationTopNotice {
        var title: String? = null
        var linkUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name not in the options gives -1, so an extra key such as "id" is dropped together
            // with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here with unexpectedNull, while a key that never
                // appears fails later with missingProperty.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> linkUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("linkUrl", "linkUrl", reader)
            }
        }

        reader.endObject()
        // If a key appears twice, the later value wins because the local variable is simply
        // reassigned.
        return ReservationTopNotice(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            linkUrl = linkUrl ?: throw Util.missingProperty("linkUrl", "linkUrl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReservationTopNotice?) {
        // Writing a null value throws rather than emitting JSON null, so nullable values need the
        // nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("linkUrl")
        stringAdapter.toJson(writer, value_.linkUrl)
        writer.endObject()
    }
}
