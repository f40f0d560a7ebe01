/*
 * Reads and writes GetCarClassDetailParams as a JSON object with one required string key,
 * "classId". Unknown names are skipped together with their values. Because classId has no default,
 * a null value or a missing key ends the read with an exception instead of building a partial
 * object.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetCarClassDetailParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetCarClassDetailParams>() {

    /**
     * Index 0 of these options is "classId"; selectName returns -1 for every other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("classId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "classId")

    override fun fromJson(reader: JsonReader): GetCarClassDetailParams {
        var mutClassId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                0 -> {
                    // An explicit JSON null is rejected at this point, and a repeated key is
                    // simply overwritten, so the last value wins.
                    mutClassId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("classId", "classId", reader)
                    continue
                }
            }
        }
        reader.endObject()

        // If no classId key was read, the variable is still null, and missingProperty reports
        // which JSON name was absent.
        return GetCarClassDetailParams(
            classId = mutClassId ?: throw Util.missingProperty("classId", "classId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetCarClassDetailParams?) {
        // A null value is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("classId")
        stringAdapter.toJson(writer, value_.classId)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(GetCarClassDetailParams)"
}
