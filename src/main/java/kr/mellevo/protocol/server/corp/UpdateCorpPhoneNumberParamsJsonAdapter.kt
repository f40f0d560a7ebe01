/*
 * Converts UpdateCorpPhoneNumberParams to and from a JSON object keyed phoneNumber and smsToken,
 * using one shared String adapter for both. fromJson gathers each value into a nullable local
 * while scanning names and builds the object only after endObject, so key order does not matter.
 * Unknown keys are skipped, while a JSON null or an absent key throws. toJson rejects a null value
 * and always writes both keys.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UpdateCorpPhoneNumberParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateCorpPhoneNumberParams>() {

    /**
     * The index order here fixes the when branches below: 0 is phoneNumber and 1 is smsToken.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phoneNumber", "smsToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "phoneNumber")

    override fun fromJson(reader: JsonReader): UpdateCorpPhoneNumberParams {
        var phoneNumber: String? = null
        var smsToken: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last one wins.
                0 -> phoneNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
                1 -> smsToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("smsToken", "smsToken", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an input holding only phoneNumber arrives here with smsToken still null,
        // and a missing-property error is thrown.
        return UpdateCorpPhoneNumberParams(
            phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
            smsToken = smsToken ?: throw Util.missingProperty("smsToken", "smsToken", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateCorpPhoneNumberParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("smsToken")
        stringAdapter.toJson(writer, value_.smsToken)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UpdateCorpPhoneNumberParams)"
    }
}
