/*
 * Moshi adapter for the property-less UpdateMarketingAgreementsResult. Reading accepts any JSON
 * object, discards every field and returns a new instance. Writing emits an empty object.
 */
package kr.mellevo.protocol.server.marketingAgreements

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateMarketingAgreementsResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateMarketingAgreementsResult>() {

    /**
     * The option set is empty, so selectName never matches and returns -1 for every key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = buildString(53) {
            append("GeneratedJsonAdapter(").append("UpdateMarketingAgreementsResult")
            append(')') }

    override fun fromJson(reader: JsonReader): UpdateMarketingAgreementsResult {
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
        // A fresh instance is built on each read, and no input field affects it.
        return UpdateMarketingAgreementsResult()
    }

    override fun toJson(writer: JsonWriter, value_: UpdateMarketingAgreementsResult?) {
        // Null is rejected, as in the other adapters.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
