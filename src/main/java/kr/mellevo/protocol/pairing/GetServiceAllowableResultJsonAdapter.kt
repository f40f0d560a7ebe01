/*
 * Converts GetServiceAllowableResult to and from a JSON object with the single key isAllowable.
 * Reading matches each name against a prebuilt option list, hands the value to a boolean adapter
 * obtained from Moshi and skips other keys. Writing emits that one field.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class GetServiceAllowableResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetServiceAllowableResult>() {

    /**
     * selectName returns 0 for isAllowable and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isAllowable")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isAllowable"
    )

    override fun toString(): String = "GeneratedJsonAdapter(GetServiceAllowableResult)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): GetServiceAllowableResult {
        // Stays null until the key is read, so a missing key is told apart from false.
        var isAllowable: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isAllowable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isAllowable",
                        "isAllowable",
                        reader
                    )
                }

                -1 -> {
                    // Unknown keys, e.g. "extra" in {"isAllowable":true,"extra":1}, are skipped,
                    // first the name and then the value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input such as {}, this throws instead of defaulting to false.
        return GetServiceAllowableResult(isAllowable = isAllowable ?: throw Util.missingProperty(
            "isAllowable",
            "isAllowable",
            reader
        ))
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: GetServiceAllowableResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isAllowable")
        booleanAdapter.toJson(writer, value_.isAllowable)
        writer.endObject()
    }
}
