/*
 * Converts CheckAvailablePromotionResult to and from a JSON object with one boolean field,
 * available. Names are matched by index against a prebuilt options table, unknown ones are skipped
 * together with their values, and the boolean goes through a Moshi Boolean adapter.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CheckAvailablePromotionResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckAvailablePromotionResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "available",
    )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "available")

    override fun fromJson(reader: JsonReader): CheckAvailablePromotionResult {
        // Nullable so that an absent key can be detected; the primitive field gets no default of
        // false.
        var available: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> available =
                    booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "available",
                        "available",
                        reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader positioned at the
                    // next name, even when the value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return CheckAvailablePromotionResult(
            available = available ?: throw missingProperty("available", "available", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CheckAvailablePromotionResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("available")
        booleanAdapter.toJson(writer, value_.available)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(CheckAvailablePromotionResult)"
}
