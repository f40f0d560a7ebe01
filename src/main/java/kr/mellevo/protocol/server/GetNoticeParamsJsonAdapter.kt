/*
 * Moshi adapter that reads and writes GetNoticeParams as an object with one required string key,
 * "noticeId". Unknown keys are skipped while reading. An explicit null or an absent key makes
 * reading fail with an exception naming the property.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetNoticeParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetNoticeParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("noticeId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "noticeId")

    override fun toString(): String = "GeneratedJsonAdapter(GetNoticeParams)"

    override fun fromJson(reader: JsonReader): GetNoticeParams {
        var noticeId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is rejected here, as soon as the value is read.
                    noticeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("noticeId",
                            "noticeId", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key is caught only after the whole object is consumed; if the key repeats, the
        // last value wins.
        return GetNoticeParams(
            noticeId = noticeId ?: throw Util.missingProperty("noticeId", "noticeId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetNoticeParams?) {
        // Null values are not written; callers needing them must use nullSafe(), which handles
        // null before this method runs.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("noticeId")
        stringAdapter.toJson(writer, value_.noticeId)
        writer.endObject()
    }
}
