/*
 * Converts GetMellevoCardStateResult to and from a JSON object with a single "state" key. The
 * MellevoCardState value itself is handled by the adapter that the given Moshi instance supplies.
 * Reading skips keys it does not know and throws if "state" is null or absent. Writing rejects a
 * null result and emits only the one key.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetMellevoCardStateResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetMellevoCardStateResult>() {
    /**
     * Index 0 of these options matches "state", and selectName returns -1 for any other name.
     */
    private val options: Options = Options.of("state")

    /**
     * The adapter is looked up once, at construction, so whatever adapter Moshi holds for
     * MellevoCardState decides how the value is encoded.
     */
    private val mellevoCardStateAdapter: JsonAdapter<MellevoCardState> =
            moshi.adapter(MellevoCardState::class.java, emptySet(), "state")

    override fun fromJson(reader: JsonReader): GetMellevoCardStateResult {
        var state: MellevoCardState? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here, not at the missing-property check. If
                    // "state" appears twice, the later value wins.
                    state = mellevoCardStateAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("state", "state", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // state is still null only when the key never appeared, as in {} or {"other":1}, and
        // missingProperty then throws.
        return GetMellevoCardStateResult(
                state = state ?: throw Util.missingProperty("state", "state", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetMellevoCardStateResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        mellevoCardStateAdapter.toJson(writer, value_.state)
        writer.endObject()
    }

    /**
     * The 45 is only the starting capacity of the builder.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("GetMellevoCardStateResult").append(')')
    }
}
