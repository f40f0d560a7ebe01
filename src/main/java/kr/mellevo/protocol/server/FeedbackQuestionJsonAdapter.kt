/*
 * Reads and writes FeedbackQuestion as a JSON object with the string keys id and title, using one
 * Moshi String adapter for both. fromJson accepts the keys in any order, skips unknown ones and
 * builds the object only after the closing brace, so a missing or null key fails with an exception
 * naming it. toJson writes id and then title and rejects a null value.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeedbackQuestionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedbackQuestion>() {
    /**
     * selectName returns 0 for id and 1 for title, based on their position here, and the when
     * branches rely on that.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title")

    /**
     * The adapter is requested under the name id but also serves title, since both values are
     * plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(FeedbackQuestion)"

    override fun fromJson(reader: JsonReader): FeedbackQuestion = reader.run {
        var id: String? = null
        var title: String? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here, and a duplicate id key overwrites the
                    // earlier value.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
            }
        }
        endObject()
        // For example, {"id":"a7"} reaches this point with title still null and throws
        // missingProperty for title.
        FeedbackQuestion(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader)
            )
    }

    override fun toJson(writer: JsonWriter, value_: FeedbackQuestion?) = Unit.also {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("id")
            stringAdapter.toJson(writer, value_.id)
            name("title")
            stringAdapter.toJson(writer, value_.title)
            endObject()
        }
    }
}
