/*
 * Reads and writes RemovePaymentCardParams as a JSON object with one string field, "cardId".
 * fromJson walks the object's names, matches each against options by index, passes matching values
 * to stringAdapter and skips unknown names. The object is built only after endObject, once the
 * loop has seen every name. toJson rejects a null value and writes the single field.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemovePaymentCardParamsJsonAdapter(moshi: Moshi) : JsonAdapter<RemovePaymentCardParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cardId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
	"cardId")

    override fun toString(): String {
        return "GeneratedJsonAdapter(RemovePaymentCardParams)"
    }

    override fun fromJson(reader: JsonReader): RemovePaymentCardParams {
        reader.beginObject()
        var cardId: String? = null
        while (reader.hasNext()) {
            // selectName returns 0 for "cardId", which is its index in options, and -1 for any
            // other name.
            when (reader.selectName(options)) {
                0 -> {
                    cardId = stringAdapter.fromJson(reader)
                    // An explicit JSON null for cardId fails here at once instead of being treated
                    // as an absent key.
                    if (cardId == null) {
                        throw Util.unexpectedNull("cardId", "cardId", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, cardId is still null here and missingProperty is thrown. If
        // the key appeared twice, the last value wins.
        var result = RemovePaymentCardParams(
            cardId = cardId ?: throw Util.missingProperty("cardId", "cardId", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: RemovePaymentCardParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardId")
        stringAdapter.toJson(writer, value_.cardId)
        writer.endObject()
    }
}
