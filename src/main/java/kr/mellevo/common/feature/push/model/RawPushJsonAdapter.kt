/*
 * Converts RawPush to and from a JSON object with a required string-to-string map under data and
 * an optional number under time. Unknown keys are skipped, and toJson always writes both keys.
 */
package kr.mellevo.common.feature.push.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RawPushJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RawPush>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "time")

    /**
     * Types.newParameterizedType keeps the String key and value types, which a plain Map class
     * literal would lose.
     */
    private val dataAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
        emptySet(), "data")

    private val timeAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "time")

    override fun toString(): String = "GeneratedJsonAdapter(RawPush)"

    override fun fromJson(reader: JsonReader): RawPush {
        reader.beginObject()
        var data_: Map<String, String>? = null
        var time: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for data throws here, while a missing data key throws
                // after the loop.
                0 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                "data", reader)
                1 -> time = timeAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // time has no default, so an absent key and a JSON null both give null.
        return RawPush(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader),
            time = time
        )
    }

    /**
     * A null message throws; a null time is passed to timeAdapter as it is.
     */
    override fun toJson(writer: JsonWriter, value_: RawPush?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.name("time")
        timeAdapter.toJson(writer, value_.time)
        writer.endObject()
    }
}
