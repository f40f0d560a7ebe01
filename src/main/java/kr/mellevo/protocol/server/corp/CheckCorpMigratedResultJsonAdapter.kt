/*
 * Reads and writes CheckCorpMigratedResult as a JSON object with two required boolean fields.
 * fromJson goes through the object's names and matches each one against options by index. It keeps
 * the last value seen for each field and skips names it does not know. It fails when a value is
 * null or a field is missing. toJson always writes both fields in a fixed order.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Non-null JSON adapter for [CheckCorpMigratedResult].
 */
public class CheckCorpMigratedResultJsonAdapter(moshi: Moshi) : JsonAdapter<CheckCorpMigratedResult>() {
    /**
     * selectName returns index 0 or 1 from this list to fromJson, so this order must match the
     * branches of the when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isMigrated", "isMigratedByCheckMemberCorp")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "isMigrated")

    public override fun toString(): String = "GeneratedJsonAdapter(CheckCorpMigratedResult)"

    public override fun fromJson(reader: JsonReader): CheckCorpMigratedResult {
        // A null local means the field has not been seen yet, and a repeated key overwrites the
        // earlier value.
        var isMigrated: Boolean? = null
        var isMigratedByCheckMemberCorp: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    isMigrated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMigrated",
                        "isMigrated", reader)
                1 ->
                    isMigratedByCheckMemberCorp = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isMigratedByCheckMemberCorp", "isMigratedByCheckMemberCorp", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Missing fields are checked only after the whole object is read. For example,
        // {"isMigrated":true} throws missingProperty for isMigratedByCheckMemberCorp.
        reader.endObject()
        return CheckCorpMigratedResult(
            isMigrated = isMigrated ?: throw Util.missingProperty("isMigrated", "isMigrated", reader),
            isMigratedByCheckMemberCorp = isMigratedByCheckMemberCorp ?: throw
                Util.missingProperty("isMigratedByCheckMemberCorp", "isMigratedByCheckMemberCorp", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: CheckCorpMigratedResult?) {
        // A null value throws instead of writing JSON null, so callers who need null output must
        // wrap this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isMigrated")
        booleanAdapter.toJson(writer, value.isMigrated)
        writer.name("isMigratedByCheckMemberCorp")
        booleanAdapter.toJson(writer, value.isMigratedByCheckMemberCorp)
        writer.endObject()
    }
}
