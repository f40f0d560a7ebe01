/*
 * Converts PaySubscriptionParams to and from JSON with Moshi, reading subscriptionId through a
 * String adapter. Parsing fails when the key holds null and also when the key never appears, so
 * every successful read yields a non-null id; other keys are skipped.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PaySubscriptionParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaySubscriptionParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("subscriptionId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "subscriptionId")

    override fun toString(): String = "GeneratedJsonAdapter(PaySubscriptionParams)"

    override fun fromJson(reader: JsonReader): PaySubscriptionParams {
        var subscriptionId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here at once, rather than leaving the local null and having
                // it reported later as a missing property.
                0 -> subscriptionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriptionId"
                        , "subscriptionId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The id can be null here only if the key was absent; if the key repeats, the last value
        // wins.
        return PaySubscriptionParams(
        subscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId", "subscriptionId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaySubscriptionParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscriptionId")
        stringAdapter.toJson(writer, value_.subscriptionId)
        writer.endObject()
    }
}
