/*
 * Moshi adapter that maps RegisterSktMembershipParams to and from a JSON object with one required
 * string key, cardNumber. Reading scans every key, keeps cardNumber and skips the rest, then
 * builds the params. Writing emits that single key through the shared String adapter.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterSktMembershipParamsJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterSktMembershipParams>() {

    private val options: JsonReader.Options = JsonReader.Options.of("cardNumber")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "cardNumber")

    override fun toString(): String = "GeneratedJsonAdapter(RegisterSktMembershipParams)"

    override fun fromJson(reader: JsonReader): RegisterSktMembershipParams {

        var cardNumber: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected at once. If the key repeats, the last value
                // overwrites earlier ones.
                0 -> cardNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardNumber",
                  "cardNumber", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing key throws a missing-property error, so {} fails, while
        // {"cardNumber":"x","extra":1} succeeds with the extra key skipped.
        return RegisterSktMembershipParams(cardNumber ?: throw Util.missingProperty("cardNumber",
          "cardNumber", reader))
    }

    override fun toJson(writer: JsonWriter, value_: RegisterSktMembershipParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardNumber")
        stringAdapter.toJson(writer, value_.cardNumber)
        writer.endObject()
    }
}
