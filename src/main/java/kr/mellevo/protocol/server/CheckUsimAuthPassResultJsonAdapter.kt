/*
 * Reads and writes CheckUsimAuthPassResult as a JSON object whose single required key is the
 * boolean "isPass". Moshi supplies the adapter that handles the boolean value. fromJson collects
 * the value while scanning keys and builds the result only after endObject, while toJson always
 * writes the one key.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckUsimAuthPassResultJsonAdapter(moshi: Moshi) : JsonAdapter<CheckUsimAuthPassResult>() {
    private val options: JsonReader.Options = JsonReader.Options
        .of("isPass")

    private val booleanAdapter : JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isPass")

    override fun toString(): String = "GeneratedJsonAdapter(CheckUsimAuthPassResult)"

    override fun fromJson(reader: JsonReader): CheckUsimAuthPassResult {
        var isPass: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "isPass" and -1 for any other key, whose name and value are
            // skipped so unknown fields are ignored; a repeated "isPass" overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> isPass = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPass", "isPass", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // A key that is present but null fails earlier, through unexpectedNull; an absent key
        // fails here, through missingProperty.
        return CheckUsimAuthPassResult(
            isPass = isPass ?: throw Util.missingProperty("isPass", "isPass", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CheckUsimAuthPassResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isPass")
        booleanAdapter.toJson(writer, value_.isPass)
        writer.endObject()
    }
}
