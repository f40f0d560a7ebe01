/*
 * Maps ReportAuthStateResult to and from JSON: writing always emits an empty object, and reading
 * accepts any object by skipping each member, then returns a new empty instance.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReportAuthStateResultJsonAdapter(moshi: Moshi) : JsonAdapter<ReportAuthStateResult>() {
    /**
     * With no names in the table, selectName returns -1 for every key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = "GeneratedJsonAdapter(ReportAuthStateResult)"

    override fun fromJson(reader: JsonReader): ReportAuthStateResult {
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
        // Returns a fresh instance on each call, since the class holds no state to restore.
        return ReportAuthStateResult()
    }

    override fun toJson(writer: JsonWriter, value_: ReportAuthStateResult?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.endObject()
    }
}
