/*
 * Converts DeleteSubscriptionParams to and from a one-key JSON object that holds subscriptionId as
 * a string, skipping any other keys while reading.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteSubscriptionParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeleteSubscriptionParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("subscriptionId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "subscriptionId")

    override fun toString(): String = "GeneratedJsonAdapter(DeleteSubscriptionParams)"

    override fun fromJson(reader: JsonReader): DeleteSubscriptionParams {
        reader.beginObject()
        var subscriptionId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for subscriptionId throws here, while a missing key throws only
                // after endObject, so neither case returns a result.
                0 -> subscriptionId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("subscriptionId", "subscriptionId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The class has no defaulted parameters, so the primary constructor is always used and no
        // mask or reflection is needed.
        return DeleteSubscriptionParams(
            subscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId",
                    "subscriptionId", reader)
        )
    }

    /**
     * Writes exactly one key, and a null value throws instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: DeleteSubscriptionParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscriptionId")
        stringAdapter.toJson(writer, value_.subscriptionId)
        writer.endObject()
    }
}
