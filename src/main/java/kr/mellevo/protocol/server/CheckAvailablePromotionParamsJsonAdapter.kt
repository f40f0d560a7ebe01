/*
 * Converts CheckAvailablePromotionParams to and from a JSON object holding one string field.
 * Reading matches each name against a prebuilt options table, hands the value to a Moshi String
 * adapter and builds the object after the closing brace; writing emits that one field and refuses
 * a null value.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CheckAvailablePromotionParamsJsonAdapter(moshi: Moshi) : JsonAdapter<CheckAvailablePromotionParams>() {

    /**
     * Position 0 in this table is what selectName returns for subscriptionProductId; any other
     * name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "subscriptionProductId",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "subscriptionProductId")

    override fun fromJson(reader: JsonReader): CheckAvailablePromotionParams {
        // Null means the key has not been seen yet; a repeated key simply overwrites, so the last
        // occurrence wins.
        var subscriptionProductId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here, unlike an absent key, which throws only after
                // the loop ends.
                0 -> subscriptionProductId =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "subscriptionProductId",
                        "subscriptionProductId",
                        reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return CheckAvailablePromotionParams(
            subscriptionProductId = subscriptionProductId
                ?: throw missingProperty(
                    "subscriptionProductId",
                    "subscriptionProductId",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value_: CheckAvailablePromotionParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscriptionProductId")
        stringAdapter.toJson(writer, value_.subscriptionProductId)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(CheckAvailablePromotionParams)"
}
