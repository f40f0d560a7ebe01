/*
 * Converts PartnerRegulationAgreement to and from a JSON object with two string fields, title and
 * description, using Moshi's streaming reader and writer. fromJson collects each field by name and
 * skips unknown keys. It builds the object only after the closing brace. toJson writes both fields
 * in a fixed order. Both fields are required: an explicit JSON null or an absent key raises an
 * exception instead of producing a partial object.
 */
package kr.mellevo.protocol.server.partner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class PartnerRegulationAgreementJsonAdapter(moshi: Moshi) : JsonAdapter<PartnerRegulationAgreement>() {
    /**
     * Option indices match the when branches in fromJson: 0 is title and 1 is description.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description")

    /**
     * Both fields share this single String adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    public override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("PartnerRegulationAgreement").append(')') }

    public override fun fromJson(reader: JsonReader): PartnerRegulationAgreement {
        var title: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key that is present with a JSON null value fails here, so a null never
                    // reaches the constructor.
                    title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title",
                            reader)
                }
                1 -> {
                    description = stringAdapter.fromJson(reader) ?: throw unexpectedNull("description",
                            "description", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null and is reported as missing; for
        // example, {"title":"a"} fails on description.
        return PartnerRegulationAgreement(
            title = title ?: throw missingProperty("title", "title", reader),
            description = description ?: throw missingProperty("description", "description", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PartnerRegulationAgreement?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
