/*
 * Reads and writes ListCorpGroupCarCugsParams as a JSON object whose only known field is groupId,
 * and hands the value to Moshi's String adapter. Reading skips extra fields but fails if groupId
 * is absent or null. Writing always emits just that one field.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ListCorpGroupCarCugsParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ListCorpGroupCarCugsParams>() {

    /**
     * selectName returns index 0 for "groupId" and -1 for any name outside these options.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("groupId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "groupId")

    override fun toString() = "GeneratedJsonAdapter(ListCorpGroupCarCugsParams)"

    override fun fromJson(reader: JsonReader): ListCorpGroupCarCugsParams {
        var groupId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with a JsonDataException that names the
                // property and path, rather than being treated as absent.
                0 -> groupId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId", "groupId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // groupId is still null here only if the key never appeared, and that raises a
        // missing-property JsonDataException.
        return ListCorpGroupCarCugsParams(
            groupId = groupId ?: throw Util.missingProperty("groupId", "groupId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ListCorpGroupCarCugsParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("groupId")
        stringAdapter.toJson(writer, value_.groupId)
        writer.endObject()
    }

}
