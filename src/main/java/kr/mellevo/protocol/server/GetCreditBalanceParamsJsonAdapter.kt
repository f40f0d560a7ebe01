/*
 * Converts the empty GetCreditBalanceParams to and from JSON with Moshi. fromJson requires a JSON
 * object, skips every name and value inside it, and returns a new instance. toJson writes an empty
 * object for any non-null value and throws for null.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "unused")
internal class GetCreditBalanceParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetCreditBalanceParams>() {
    /**
     * The option list is empty, so selectName always returns -1 and every field falls into the
     * skip branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    @Suppress("DefaultLocale")
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("GetCreditBalanceParams").append(')')
    }

    override fun fromJson(reader: JsonReader): GetCreditBalanceParams {

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetCreditBalanceParams()
    }

    override fun toJson(writer: JsonWriter, value_: GetCreditBalanceParams?): Unit = with(writer) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()

        endObject()
    }
}
