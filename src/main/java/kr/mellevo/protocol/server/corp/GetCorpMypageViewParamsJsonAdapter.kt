/*
 * Moshi adapter for the field-less params type. Reading consumes one JSON object, discards every
 * member and returns a new instance. Writing emits an empty object.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetCorpMypageViewParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetCorpMypageViewParams>() {
    /**
     * With no names listed, selectName returns -1 for every key, so each member is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter").append('(').append("GetCorpMypageViewParams").append(')') }


    override fun fromJson(reader: JsonReader): GetCorpMypageViewParams = reader.run {
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        endObject()

        GetCorpMypageViewParams(
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetCorpMypageViewParams?) {
        if (value_ == null) {
            // Null is refused; wrap this adapter with nullSafe() to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.endObject()
    }
}
