/*
 * Reads and writes GetMarketingAgreementsParams as a JSON object with no fields: reading drains
 * and ignores every member, and writing emits an empty object.
 */
package kr.mellevo.protocol.server.marketingAgreements

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetMarketingAgreementsParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetMarketingAgreementsParams>() {
    /**
     * With no names registered, selectName returns -1 for every member, so each one goes to the
     * skip branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): GetMarketingAgreementsParams {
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
        // The input content never matters: {"a":1} and {} both give the same empty instance.
        return GetMarketingAgreementsParams()
    }

    override fun toJson(writer: JsonWriter, value_: GetMarketingAgreementsParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(GetMarketingAgreementsParams)"
}
