/*
 * Reads and writes CouponDiscountOption as a JSON object with one key, couponCode, handing the
 * value to Moshi's String adapter. Unknown keys are skipped while reading, and the single field
 * must be present and non-null.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CouponDiscountOptionJsonAdapter(moshi: Moshi) : JsonAdapter<CouponDiscountOption>() {
    private val options: JsonReader.Options = JsonReader.Options.of("couponCode")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "couponCode")

    override fun toString(): String = "GeneratedJsonAdapter(CouponDiscountOption)"

    override fun fromJson(reader: JsonReader): CouponDiscountOption {
        var couponCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once; a repeated key keeps the last value.
                0 -> couponCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("couponCode", "couponCode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // couponCode is still null here only when the key never appeared, which raises a
        // missing-property error.
        return CouponDiscountOption(
            couponCode = couponCode ?: throw Util.missingProperty("couponCode", "couponCode",
              reader)
        )
    }

    /**
     * Always writes exactly one key; a null option has to go through a nullSafe() wrapper instead.
     */
    override fun toJson(writer: JsonWriter, value_: CouponDiscountOption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("couponCode")
        stringAdapter.toJson(writer, value_.couponCode)
        writer.endObject()
    }
}
