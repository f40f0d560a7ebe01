/*
 * Maps the field-less CheckSubscriptionAvailabilityParams to and from an empty JSON object.
 * Because options holds no names, fromJson treats every key as unknown and skips it together with
 * its value. It then returns a fresh instance whatever the content was. toJson always writes {}.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CheckSubscriptionAvailabilityParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckSubscriptionAvailabilityParams>() {

    /**
     * With no names listed, selectName returns -1 for every key, so only the -1 branch below can
     * ever run.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("CheckSubscriptionAvailabilityParams").append(')') }

    override fun fromJson(reader: JsonReader): CheckSubscriptionAvailabilityParams {
        var _reader = reader
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // The input's content is ignored, so {"a":1} and {} both produce a new, empty params
        // object.
        return CheckSubscriptionAvailabilityParams(
        )
    }

    override fun toJson(writer: JsonWriter, `value_`: CheckSubscriptionAvailabilityParams?) {
        // A null value is rejected rather than written as JSON null, so callers that allow null
        // must use nullSafe().
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
