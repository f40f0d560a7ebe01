/*
 * Converts DiscountInsuranceOption to and from a JSON object with Moshi. fromJson matches each key
 * against a fixed name table and keeps matched values in nullable locals. It skips unknown keys
 * and builds the object only after the closing brace, so a missing or null field fails the read.
 * toJson writes both fields in a fixed order and rejects a null value.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DiscountInsuranceOptionJsonAdapter(moshi: Moshi) : JsonAdapter<DiscountInsuranceOption>() {
    /**
     * The order here sets the indices selectName returns, so 0 must stay discountPercent and 1
     * must stay description to match the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("discountPercent", "description")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
        emptySet(), "discountPercent")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "description")

    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("DiscountInsuranceOption").append(')')
    }

    public override fun fromJson(reader: JsonReader): DiscountInsuranceOption {
        var discountPercent: Float? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one. A key not in the
            // table returns -1.
            when (reader.selectName(options)) {
                // An explicit JSON null, such as "discountPercent": null, throws here at once
                // rather than leaving the field unset.
                0 -> discountPercent = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountPercent",
                    "discountPercent", reader)
                1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description",
                    reader)
                -1 -> {
                  // Both the name and its whole value must be skipped, nested objects included, so
                  // the reader stays aligned on the next key.
                  reader.skipName()
                  reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field that was absent from the object is still null here, so missingProperty reports
        // it by name.
        return DiscountInsuranceOption(
            discountPercent = discountPercent ?: throw Util.missingProperty("discountPercent", "discountPercent", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: DiscountInsuranceOption?) {
        if (value_ == null) {
            // Callers that need null support get it from nullSafe(), which handles null before
            // this method is called.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("discountPercent")
        floatAdapter.toJson(writer, value_.discountPercent)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
