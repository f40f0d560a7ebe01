/*
 * Converts PreviewSubscriptionProductViewParams to and from a JSON object with one productId
 * field, using a Moshi String adapter for the value. fromJson collects the field while scanning
 * the object and builds the params only after endObject, and toJson writes the same single field.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PreviewSubscriptionProductViewParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<PreviewSubscriptionProductViewParams>() {
    /**
     * selectName matches keys against this list, so "productId" yields index 0 and any other key
     * yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "productId")

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("PreviewSubscriptionProductViewParams").append(')')
    }

    override fun fromJson(reader: JsonReader): PreviewSubscriptionProductViewParams {
        var productId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for productId throws at once rather than being stored.
                    productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "productId", "productId", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, productId is still null and missingProperty throws; if it
        // appeared twice, the last value read wins.
        return PreviewSubscriptionProductViewParams(
            productId = productId ?: throw Util.missingProperty("productId", "productId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PreviewSubscriptionProductViewParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productId")
        stringAdapter.toJson(writer, value.productId)

        writer.endObject()
    }
}
