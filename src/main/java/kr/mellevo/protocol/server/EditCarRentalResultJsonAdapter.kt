/*
 * Reads and writes EditCarRentalResult as a JSON object with the single key totalAdditionalPrice,
 * using an Int adapter from the given Moshi. The field has no default, so fromJson calls the
 * constructor directly and needs no bit mask.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class EditCarRentalResultJsonAdapter(moshi: Moshi) : JsonAdapter<EditCarRentalResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("totalAdditionalPrice")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "totalAdditionalPrice")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("EditCarRentalResult").append(')')
    }

    override fun fromJson(reader: JsonReader): EditCarRentalResult {
        var totalAdditionalPrice: Int? = null
        reader.beginObject()
        // If the key appears more than once, the last value read wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails immediately with unexpectedNull. Any other key is skipped
                // together with its value.
                0 -> totalAdditionalPrice = intAdapter.fromJson(reader) ?: throw unexpectedNull("totalAdditionalPrice",
                        "totalAdditionalPrice", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, missingProperty throws, so an empty object {} is rejected
        // rather than yielding zero.
        return EditCarRentalResult(
            totalAdditionalPrice = totalAdditionalPrice ?: throw missingProperty("totalAdditionalPrice",
                    "totalAdditionalPrice", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EditCarRentalResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalAdditionalPrice")
        intAdapter.toJson(writer, value.totalAdditionalPrice)
        writer.endObject()
    }
}
