/*
 * Converts CheckMigrationAvailabilityResult to and from a JSON object with two boolean keys,
 * "refundable" and "available". fromJson walks the object key by key, matches each key to an index
 * through options, and reads both values with the one shared boolean adapter. It builds the result
 * only after the object is closed. toJson writes the same two keys in a fixed order. Both keys are
 * required, and neither may hold JSON null.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckMigrationAvailabilityResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckMigrationAvailabilityResult>() {

    /**
     * selectName returns each key's position in this list, so 0 means "refundable" and 1 means
     * "available", and the when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("refundable", "available")

    /**
     * One Boolean adapter reads and writes both properties, and the name passed here is used only
     * in Moshi's error messages.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "refundable")

    override fun toString(): String = buildString(54) {
                append("GeneratedJsonAdapter(").append("CheckMigrationAvailabilityResult").append(')') }

    override fun fromJson(reader: JsonReader): CheckMigrationAvailabilityResult {
        var _reader = reader
        _reader.beginObject()
        // Null means a key has not been seen yet; if a key repeats, the later value overwrites the
        // earlier one.
        var refundable: Boolean? = null
        var available: Boolean? = null
        while (_reader.hasNext()) {
            // An index of -1 means the key is not in options, so the key and its whole value are
            // skipped and extra fields do not break parsing.
            when (_reader.selectName(options)) {
                0 -> {
                    // A JSON null value fails here at once, instead of being left to the
                    // missing-property check.
                    refundable = booleanAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("refundable",
                            "refundable", _reader)
                }
                1 -> {
                    available = booleanAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("available",
                            "available", _reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // Missing keys are detected only after the whole object is read, so {"refundable":true}
        // throws missingProperty for "available".
        return CheckMigrationAvailabilityResult(
            refundable = refundable ?: throw Util.missingProperty("refundable", "refundable", _reader),
            available = available ?: throw Util.missingProperty("available", "available", _reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value_`: CheckMigrationAvailabilityResult?) {
        // A null value is rejected rather than written as JSON null, so a nullable field needs the
        // nullSafe() wrapper.
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("refundable")
        booleanAdapter.toJson(writer, `value_`.refundable)
        writer.name("available")
        booleanAdapter.toJson(writer, `value_`.available)
        writer.endObject()
    }
}
