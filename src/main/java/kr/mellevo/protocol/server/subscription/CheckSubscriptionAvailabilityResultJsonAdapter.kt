/*
 * Converts CheckSubscriptionAvailabilityResult to and from a JSON object with a single required
 * boolean key, "available". fromJson matches keys through options, reads the value with the
 * boolean adapter and skips any other key. It builds the result only after the object is closed.
 * toJson writes the one key.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckSubscriptionAvailabilityResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckSubscriptionAvailabilityResult>() {

    /**
     * selectName returns 0 for "available" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("available")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "available")

    override fun toString(): String = buildString(57) {
                append("GeneratedJsonAdapter(").append("CheckSubscriptionAvailabilityResult").append(')') }

    override fun fromJson(reader: JsonReader): CheckSubscriptionAvailabilityResult {
        var _reader = reader
        _reader.beginObject()
        // Null means the key has not been seen yet; if the key repeats, the last value wins.
        var available: Boolean? = null
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> {
                    // A JSON null for "available" fails at once, as an unexpected null rather than
                    // a missing property.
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
        // An object without the key, such as {} or {"other":1}, throws missingProperty here.
        return CheckSubscriptionAvailabilityResult(
            available = available ?: throw Util.missingProperty("available", "available", _reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value_`: CheckSubscriptionAvailabilityResult?) {
        // A null value is rejected rather than written as JSON null, so writing nullable values
        // needs nullSafe().
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("available")
        booleanAdapter.toJson(writer, `value_`.available)
        writer.endObject()
    }
}
