/*
 * Converts RentalDiscountError to and from a JSON object with "code" and "message" keys through
 * Moshi. The constructor looks up one delegate adapter per property type, once. fromJson accepts
 * the keys in any order, ignores unknown keys and builds the object only after the closing brace.
 * toJson always writes code before message.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RentalDiscountErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RentalDiscountError>() {
    /**
     * The positions here match the branches in fromJson, so 0 is code and 1 is message, while
     * selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

    private val rentalDiscountErrorCodeAdapter: JsonAdapter<RentalDiscountErrorCode> =
        moshi.adapter(RentalDiscountErrorCode::class.java, emptySet(), "code")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "message",
        )

    override fun toString(): String = "GeneratedJsonAdapter(RentalDiscountError)"

    override fun fromJson(reader: JsonReader): RentalDiscountError {
        var errorCode: RentalDiscountErrorCode? = null
        var errorMessage: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null fails right away, while a missing key
                // fails only after the whole object has been read.
                0 -> errorCode = rentalDiscountErrorCodeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> errorMessage = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    // The name and the value of an unknown key are skipped together, which keeps
                    // the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A variable that is still null here means its key never appeared. For a duplicate key,
        // the last value read is kept.
        return RentalDiscountError(
            errorCode ?: throw Util.missingProperty("code", "code", reader),
            errorMessage ?: throw Util.missingProperty("message", "message", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: RentalDiscountError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        rentalDiscountErrorCodeAdapter.toJson(writer, value_.code)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
