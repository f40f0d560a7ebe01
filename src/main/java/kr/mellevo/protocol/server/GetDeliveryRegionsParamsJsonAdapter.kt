/*
 * Converts GetDeliveryRegionsParams to and from JSON. Because the class has no properties, reading
 * discards every key and writing emits an empty object.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetDeliveryRegionsParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetDeliveryRegionsParams>() {
    /**
     * With an empty name list, selectName returns -1 for every key, so each key falls into the
     * skip branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("GetDeliveryRegionsParams").append(')')
    }

    override fun fromJson(reader: JsonReader): GetDeliveryRegionsParams {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A new instance is returned whatever keys the object held, provided the input was a JSON
        // object.
        return GetDeliveryRegionsParams()
    }

    override fun toJson(writer: JsonWriter, value_: GetDeliveryRegionsParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
