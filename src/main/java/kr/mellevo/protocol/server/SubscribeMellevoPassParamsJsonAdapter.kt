/*
 * Converts SubscribeMellevoPassParams to and from a JSON object whose only field is productId,
 * using a String adapter taken from the given Moshi instance.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class SubscribeMellevoPassParamsJsonAdapter(moshi: Moshi) : JsonAdapter<SubscribeMellevoPassParams>() {
    /**
     * Index 0 from selectName below stands for productId, and any other name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "productId")

    override fun toString(): String = "GeneratedJsonAdapter(SubscribeMellevoPassParams)"

    override fun fromJson(reader: JsonReader): SubscribeMellevoPassParams? {

        var productId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for productId fails at once, and if the key appears twice the last
                // value is kept.
                0 -> productId = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("productId", "productId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If productId was never set, as with {} or {"other":1}, this throws a missing-property
        // error.
        return SubscribeMellevoPassParams(
            productId = productId ?: throw Util.missingProperty("productId", "productId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubscribeMellevoPassParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Exactly one field is written, so productId "p1" becomes {"productId":"p1"}.
        writer.beginObject()
        writer.name("productId")
        stringAdapter.toJson(writer, value_.productId)
        writer.endObject()
    }
}
