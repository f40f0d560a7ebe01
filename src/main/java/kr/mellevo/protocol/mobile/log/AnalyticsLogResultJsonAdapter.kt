/*
 * Maps AnalyticsLogResult to and from JSON. Reading accepts any object, skips each member, and
 * returns a new empty instance. Writing always emits an empty object.
 */
package kr.mellevo.protocol.mobile.log

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AnalyticsLogResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AnalyticsLogResult>() {

    /**
     * An empty options list makes selectName return -1 for every name, so only the skip branch
     * ever runs.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = "GeneratedJsonAdapter(AnalyticsLogResult)"

    override fun fromJson(reader: JsonReader): AnalyticsLogResult {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return (AnalyticsLogResult())
    }

    override fun toJson(writer: JsonWriter, value_: AnalyticsLogResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
