/*
 * Converts AddBusinessProfileParams to and from a JSON object whose keys "cardId" and "email" are
 * both required non-null strings. fromJson matches each key against options and keeps values in
 * locals. It builds the object only after the whole JSON object has been read. toJson always
 * writes both keys in the same order.
 */
package kr.mellevo.protocol.server.businessProfile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AddBusinessProfileParamsJsonAdapter(moshi: Moshi) : JsonAdapter<AddBusinessProfileParams>() {
    /**
     * selectName returns the position of a key in this list, so this order must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cardId",
        "email"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "cardId")

    override fun toString(): String = "GeneratedJsonAdapter(AddBusinessProfileParams)"

    override fun fromJson(reader: JsonReader): AddBusinessProfileParams {
        var cardId: String? = null
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected at once, with an error that names the property
                // and the reader's path.
                0 -> cardId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("cardId",
                    "cardId", reader)
                1 -> email = stringAdapter.fromJson(reader) ?: throw unexpectedNull("email",
                    "email", reader)
                -1 -> {
                    // An unknown key (-1) is skipped together with its value, so extra fields in
                    // the input do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws missingProperty. For example, {"cardId":"a"} fails on
        // email.
        return AddBusinessProfileParams(
            cardId = cardId ?: throw missingProperty("cardId", "cardId", reader),
            email = email ?: throw missingProperty("email", "email", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddBusinessProfileParams?) {
        // A null value is refused rather than written as JSON null; callers must use a nullSafe
        // wrapper for that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardId")
        stringAdapter.toJson(writer, value_.cardId)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}
