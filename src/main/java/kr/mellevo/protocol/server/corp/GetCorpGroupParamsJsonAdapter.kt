/*
 * Converts GetCorpGroupParams to and from a JSON object whose only recognised key is corpGroupId,
 * read and written through Moshi's String adapter. Because the property is a non-null String
 * without a default, reading fails when the key holds JSON null and also when it never appears.
 * Any other key is skipped together with its value.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GetCorpGroupParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetCorpGroupParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("corpGroupId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "corpGroupId")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("GetCorpGroupParams").append(')')
    }

    override fun fromJson(reader: JsonReader): GetCorpGroupParams {
        var corpGroupId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value throws at once, naming the key, instead of being kept and reported
                // later as missing.
                0 ->
                    corpGroupId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("corpGroupId",
                            "corpGroupId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key appears more than once, the last value wins, since each read overwrites
        // corpGroupId.
        return GetCorpGroupParams(
            corpGroupId = corpGroupId ?: throw missingProperty("corpGroupId", "corpGroupId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetCorpGroupParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("corpGroupId")
        stringAdapter.toJson(writer, value_.corpGroupId)
        writer.endObject()
    }
}
