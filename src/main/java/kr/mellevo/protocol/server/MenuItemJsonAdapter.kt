/*
 * Converts a MenuItem to and from a JSON object with five string fields. fromJson stores each
 * field in a nullable local as its name arrives, in any order, and builds the item only after the
 * object closes, so a missing field fails only after the whole object is read. toJson writes the
 * fields in a fixed order. Both directions share one string adapter, and the options table's
 * positions match the branches in fromJson.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.io.IOException
import java.util.Objects

/**
 * Moshi code-gen style JSON adapter for [MenuItem]; every property is a required, non-null string.
 */
class MenuItemJsonAdapter(moshi: Moshi) : JsonAdapter<MenuItem>() {

    /**
     * selectName returns a name's index in this list, so the order must match branches 0 to 4 in
     * fromJson; for example "link" yields 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "imageUrl",
        "link",
        "loggingTitle",
        "subTitle"
    )

    /**
     * The "title" argument only feeds error reporting; this one adapter serves all five fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    override fun fromJson(reader: JsonReader): MenuItem {
        var title: String? = null
        var imageUrl: String? = null
        var link: String? = null
        var loggingTitle: String? = null
        var subTitle: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A name present with a JSON null throws at once, while an absent name is caught only
            // at construction; a repeated name keeps its last value.
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("title", "title", reader)

                1 -> imageUrl = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("imageUrl", "imageUrl", reader)

                2 -> link = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("link", "link", reader)

                3 -> loggingTitle = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("loggingTitle", "loggingTitle", reader)

                4 -> subTitle = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("subTitle", "subTitle", reader)

                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    // Both skips are needed, since skipping only the name would leave its value to
                    // be read as the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absent fields are checked in declaration order, so if both title and link are missing,
        // title is the one reported.
        return MenuItem(
            title = (title ?: throw missingProperty("title", "title", reader)),
            imageUrl = (imageUrl ?: throw missingProperty("imageUrl", "imageUrl", reader)),
            link = (link ?: throw missingProperty("link", "link", reader)),
            loggingTitle = (loggingTitle ?: throw missingProperty("loggingTitle", "loggingTitle", reader)),
            subTitle = (subTitle ?: throw missingProperty("subTitle", "subTitle", reader))
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: MenuItem?) {
        // A null item is rejected here; a nullSafe wrapper writes JSON null instead.
        val value = Objects.requireNonNull<MenuItem>(
            value_,
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)

        writer.name("link")
        stringAdapter.toJson(writer, value.link)

        writer.name("loggingTitle")
        stringAdapter.toJson(writer, value.loggingTitle)

        writer.name("subTitle")
        stringAdapter.toJson(writer, value.subTitle)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MenuItem)"
    }
}
