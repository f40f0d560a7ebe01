/*
 * Converts CallCompletedConsultationParams to and from JSON objects with Moshi, using one String
 * adapter for all five fields. fromJson matches keys by index through the options table and keeps
 * each value in a nullable local. It builds the object only after the whole JSON object has been
 * read, so key order in the input does not matter. toJson writes the same five keys in a fixed
 * order.
 */
package kr.mellevo.protocol.server.voc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CallCompletedConsultationParamsJsonAdapter(moshi: Moshi) : JsonAdapter<CallCompletedConsultationParams>() {
    /**
     * The order of names here fixes the indices 0 to 4 that fromJson matches; reordering them
     * without reordering the when branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("memberId", "time",
            "surveyCampaignId", "surveyTargetId", "consultationId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "memberId")

    override fun toString(): String =
            StringBuilder(53).apply { append("GeneratedJsonAdapter(").append("CallCompletedConsultationParams").append(')')
        }.toString()
    override fun fromJson(reader: JsonReader): CallCompletedConsultationParams {
        reader.beginObject()
        var memberId: String? = null
        var time: String? = null
        var surveyCampaignId: String? = null
        var surveyTargetId: String? = null
        var consultationId: String? = null
        while (reader.hasNext()) {
            // selectName returns the position of a known key or -1 for any other key, so "time"
            // gives 1 and an unlisted key such as "extra" gives -1.
            when (reader.selectName(options)) {
                // An explicit JSON null for any field throws at once through unexpectedNull, while
                // a repeated key just overwrites the earlier value.
                0 -> memberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberId",
                        "memberId", reader)

                1 -> time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)

                2 -> surveyCampaignId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surveyCampaignId",
                        "surveyCampaignId", reader)

                3 -> surveyTargetId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surveyTargetId",
                        "surveyTargetId", reader)

                4 -> consultationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consultationId",
                        "consultationId", reader)

                -1 -> {
                    // Unknown keys are skipped together with their whole value, nested objects
                    // included, so extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If any of the five keys never appeared, missingProperty throws, naming the first absent
        // field in argument order.
        return CallCompletedConsultationParams(
                memberId = memberId ?: throw Util.missingProperty("memberId", "memberId", reader),
                time = time ?: throw Util.missingProperty("time", "time", reader),
                surveyCampaignId = surveyCampaignId ?: throw Util.missingProperty("surveyCampaignId",
                        "surveyCampaignId", reader),
                surveyTargetId = surveyTargetId ?: throw Util.missingProperty("surveyTargetId", "surveyTargetId",
                        reader),
                consultationId = consultationId ?: throw Util.missingProperty("consultationId", "consultationId",
                        reader))
    }

    override fun toJson(writer: JsonWriter, value_: CallCompletedConsultationParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys come out in this fixed order whatever order they were read in, and every value is
        // non-null, so each field is always written.
        writer.beginObject()
        writer.name("memberId")
        stringAdapter.toJson(writer, value_.memberId)
        writer.name("time")
        stringAdapter.toJson(writer, value_.time)
        writer.name("surveyCampaignId")
        stringAdapter.toJson(writer, value_.surveyCampaignId)
        writer.name("surveyTargetId")
        stringAdapter.toJson(writer, value_.surveyTargetId)
        writer.name("consultationId")
        stringAdapter.toJson(writer, value_.consultationId)
        writer.endObject()
    }
}
