/*
 * A Moshi adapter for the field-less RegisterPaymentCardResult. Reading consumes one JSON object,
 * discards every member and returns a new instance, while writing emits an empty object.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RegisterPaymentCardResultJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterPaymentCardResult>() {

    /**
     * With no names listed, selectName returns -1 for every key, so each member falls into the
     * skip branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): RegisterPaymentCardResult {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // skipName moves past the key before skipValue discards its value, whatever
                    // the value's type.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RegisterPaymentCardResult()
    }

    override fun toJson(writer: JsonWriter, value_: RegisterPaymentCardResult?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(RegisterPaymentCardResult)"
}
