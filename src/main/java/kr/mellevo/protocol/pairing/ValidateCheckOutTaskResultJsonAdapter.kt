/*
 * Reads and writes a ValidateCheckOutTaskResult as a JSON object with one "enabled" key. fromJson
 * walks the object's names, matches each against a prebuilt options table, reads the matched value
 * through a shared Boolean adapter, and skips any other name with its value. The key must be
 * present and non-null, or the read throws. toJson writes the same single key back.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * This is a generated subclass of [JsonAdapter] for [ValidateCheckOutTaskResult].
 */
public class ValidateCheckOutTaskResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidateCheckOutTaskResult>() {
    /**
     * selectName returns 0 for "enabled" and -1 for any name not in this table.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enabled")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "enabled")

    public override fun toString(): String = "GeneratedJsonAdapter(ValidateCheckOutTaskResult)"

    public override fun fromJson(reader: JsonReader): ValidateCheckOutTaskResult {
        // A nullable local lets a missing key be told apart from an explicit false.
        var enabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here. A repeated key overwrites the earlier value, so
                // {"enabled":true,"enabled":false} yields false.
                0 -> enabled = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("enabled",
                        "enabled", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped so the reader stays on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "enabled" never appeared, the local is still null and missingProperty is thrown. For
        // example, {"x":1} gives no result.
        return ValidateCheckOutTaskResult(
            enabled = enabled ?: throw missingProperty("enabled", "enabled", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ValidateCheckOutTaskResult?): Unit {
        // The adapter only writes non-null values. A nullable value must go through the nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.endObject()
    }
}
