/*
 * Reads and writes WebViewActivity.StartArgs as a JSON object with a single string field "url",
 * using a Moshi String adapter for the value. fromJson goes through the object's fields and keeps
 * only "url". It throws if "url" is explicitly null or never appears. toJson writes the same
 * one-field shape and rejects a null value.
 */
package kr.mellevo.pairing.owner.feature.webview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WebViewActivity_StartArgsJsonAdapter(moshi: Moshi) : JsonAdapter<WebViewActivity.StartArgs>() {
    /**
     * selectName returns index 0 for "url" because it is the only entry here; the when below
     * relies on that position.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val urlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun toString(): String = "GeneratedJsonAdapter(WebViewActivity.StartArgs)"

    override fun fromJson(reader: JsonReader): WebViewActivity.StartArgs {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            @Suppress("NON_EXHAUSTIVE_WHEN")
            when (reader.selectName(options)) {
                0 -> {
                    url = urlAdapter.fromJson(reader)
                    if (url == null) {
                        // An explicit {"url": null} fails here, before the end of the object is
                        // reached.
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                }
                -1 -> {
                    // -1 means the name is not in options, so both name and value are skipped;
                    // {"url":"a","x":1} still yields StartArgs("a"). A repeated "url" key
                    // overwrites the earlier value, so the last one wins.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If no "url" field was read, url is still null and missingProperty is thrown after the
        // object has been fully consumed.
        return url?.let { WebViewActivity.StartArgs(it) }
            ?: throw Util.missingProperty("url", "url", reader)
    }

    override fun toJson(writer: JsonWriter,
            value_: WebViewActivity.StartArgs?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        urlAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
