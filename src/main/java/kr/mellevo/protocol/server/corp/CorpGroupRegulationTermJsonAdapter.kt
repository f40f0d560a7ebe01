/*
 * Converts CorpGroupRegulationTerm to and from a JSON object with the required string keys "title"
 * and "url". fromJson collects both values and skips unknown names, then builds the term, failing
 * if either value is missing or null. toJson writes both keys in that fixed order.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CorpGroupRegulationTermJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CorpGroupRegulationTerm>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "url")
    /**
     * This single String adapter handles both title and url.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(),
                      "title")

    override fun toString(): String = "GeneratedJsonAdapter(CorpGroupRegulationTerm)"

    override fun fromJson(reader: JsonReader): CorpGroupRegulationTerm {
        reader.beginObject()
        var title: String? = null
        var url: String? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null fails here with an unexpected-null error, which differs from the
                    // missing-property error thrown below when the key never appears.
                    title = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("title", "title", reader)
                }
                1 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                            "url", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run only after endObject, so the whole object has been read before a
        // missing key is reported.
        return CorpGroupRegulationTerm(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                url = url ?: throw Util.missingProperty("url", "url", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: CorpGroupRegulationTerm?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
