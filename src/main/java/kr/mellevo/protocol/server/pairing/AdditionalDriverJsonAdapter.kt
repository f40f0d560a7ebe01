/*
 * Reads and writes AdditionalDriver as a JSON object with the keys memberId, email and state,
 * using String and State adapters taken from the Moshi instance passed in. fromJson collects the
 * fields in any order and builds the object only once the object ends, while toJson writes the
 * fields in a fixed order.
 */
package kr.mellevo.protocol.server.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdditionalDriverJsonAdapter(moshi: Moshi) : JsonAdapter<AdditionalDriver>() {
    /**
     * selectName returns indexes 0, 1 and 2 for these names, and fromJson matches on those
     * indexes, so this order must stay in step with the when cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("memberId", "email", "state")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "memberId")
    private val stateAdapter: JsonAdapter<AdditionalDriver.State> =
        moshi.adapter(AdditionalDriver.State::class.java, emptySet(), "state")

    override fun toString(): String = "GeneratedJsonAdapter(AdditionalDriver)"

    override fun fromJson(reader: JsonReader): AdditionalDriver {
        var memberId: String? = null
        var email: String? = null
        var state: AdditionalDriver.State? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice keeps its last value. An explicit null for a known key
            // throws at once, while unknown keys are skipped.
            when (reader.selectName(options)) {
                0 -> memberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberId",
                        "memberId", reader)
                1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                        "email", reader)
                2 -> state = stateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
                        "state", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key missing from the object throws missingProperty naming that key; for example,
        // {"memberId":"a","email":"b"} fails on state.
        return AdditionalDriver(
            memberId = memberId ?: throw Util.missingProperty("memberId", "memberId", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            state = state ?: throw Util.missingProperty("state", "state", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AdditionalDriver?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("memberId")
        stringAdapter.toJson(writer, value.memberId)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("state")
        stateAdapter.toJson(writer, value.state)
        writer.endObject()
    }
}
