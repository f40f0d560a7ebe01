/*
 * Moshi adapter for the field-less RegisterPaymentCardResult. Reading consumes a whole JSON object
 * and discards what is inside it, and writing emits an empty object.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RegisterPaymentCardResultJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterPaymentCardResult>() {

    /**
     * No names are listed, so selectName returns -1 for every key and each member falls into the
     * skip branch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = "GeneratedJsonAdapter(RegisterPaymentCardResult)"

    override fun fromJson(reader: JsonReader): RegisterPaymentCardResult {

        reader.beginObject()
        while (reader.hasNext()) {
            if (reader.selectName(options) == -1) {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()

        return RegisterPaymentCardResult()
    }

    override fun toJson(writer: JsonWriter, value_: RegisterPaymentCardResult?) {
        // Null is rejected here, so callers that need nulls must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
