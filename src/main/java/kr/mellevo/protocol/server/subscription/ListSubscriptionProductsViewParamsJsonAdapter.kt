/*
 * Reads and writes ListSubscriptionProductsViewParams as a JSON object. The class has no
 * properties, so every key is ignored when reading and the output is always an empty object.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ListSubscriptionProductsViewParamsJsonAdapter(
    @Suppress("UNUSED_PARAMETER")
    moshi: Moshi,
) : JsonAdapter<ListSubscriptionProductsViewParams>() {
    /**
     * With no names registered, selectName returns -1 for every key, so each name and its value
     * are skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = buildString(56) { append("GeneratedJsonAdapter(").append("ListSubscriptionProductsViewParams").append(')') }

    override fun fromJson(reader: JsonReader): ListSubscriptionProductsViewParams? = reader.run {
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        return ListSubscriptionProductsViewParams(
        )
    }

    /**
     * Throws on null instead of writing JSON null; any non-null instance is written as {}.
     */
    override fun toJson(writer: JsonWriter, value_: ListSubscriptionProductsViewParams?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.endObject()
    }
}
