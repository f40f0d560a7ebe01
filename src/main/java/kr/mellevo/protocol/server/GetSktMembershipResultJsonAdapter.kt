/*
 * Converts GetSktMembershipResult to and from a JSON object with the single key "cardNumber",
 * using Moshi's String adapter for the value. When reading, it matches names against a prebuilt
 * options table and skips unknown keys. It rejects both an explicit null and an absent card
 * number. When writing, it always emits the key, and a null result object must be wrapped with
 * nullSafe() instead.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetSktMembershipResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetSktMembershipResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cardNumber")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cardNumber")

    override fun fromJson(reader: JsonReader): GetSktMembershipResult {
        var cardNo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for cardNumber throws here rather than being stored. This means the
                // missing-property check after the loop only fires when the key never appears at
                // all.
                0 -> cardNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardNumber", "cardNumber", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetSktMembershipResult(
            cardNumber = cardNo ?: throw Util.missingProperty("cardNumber", "cardNumber", reader)
        )
    }


    override fun toJson(writer: JsonWriter, value: GetSktMembershipResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardNumber")
        stringAdapter.toJson(writer, value.cardNumber)
        writer.endObject()
    }

    override fun toString(): String = buildString (capacity = 44) {
        append("GeneratedJsonAdapter(").append("GetSktMembershipResult").append(')')
    }
}
