/*
 * Converts GetMapZoomLevelsResult to and from a JSON object with Moshi. fromJson matches each name
 * against a prebuilt options table, keeps values in nullable locals, skips unknown names, and
 * after the object closes builds the result, throwing if a field is absent or JSON null; toJson
 * writes all four fields in fixed order and rejects a null value.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

internal class GetMapZoomLevelsResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetMapZoomLevelsResult>() {

    /**
     * selectName returns a name's index in this list, 0 to 3, or -1 if it is not here, so this
     * order must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("defaultLevel", "minLevel", "maxLevel", "maxDeliveryLevel")

    /**
     * One Double adapter is shared by all four fields.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, setOf<Annotation>(), "defaultLevel")

    override fun toString(): String = "GeneratedJsonAdapter(GetMapZoomLevelsResult)"

    override fun fromJson(reader: JsonReader): GetMapZoomLevelsResult {
        // Locals start as null so that, after the loop, null means the name never appeared.
        var defaultLevel: Double? = null
        var minLevel: Double? = null
        var maxLevel: Double? = null
        var maxDeliveryLevel: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> defaultLevel = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("defaultLevel", "defaultLevel", reader)
                1 -> minLevel = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("minLevel", "minLevel", reader)
                2 -> maxLevel = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("maxLevel", "maxLevel", reader)
                3 -> maxDeliveryLevel = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("maxDeliveryLevel", "maxDeliveryLevel", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and its value must both be skipped so the reader sits on the next
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated name is not an error: the last value read wins, so
        // {"minLevel":1,"minLevel":3} yields minLevel 3.
        return GetMapZoomLevelsResult(
            defaultLevel = defaultLevel ?: throw JsonUtil.missingProperty("defaultLevel", "defaultLevel", reader),
            minLevel = minLevel ?: throw JsonUtil.missingProperty("minLevel", "minLevel", reader),
            maxLevel = maxLevel ?: throw JsonUtil.missingProperty("maxLevel", "maxLevel", reader),
            maxDeliveryLevel = maxDeliveryLevel ?: throw JsonUtil.missingProperty("maxDeliveryLevel", "maxDeliveryLevel", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetMapZoomLevelsResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("defaultLevel")
        doubleAdapter.toJson(writer, value_.defaultLevel)
        writer.name("minLevel")
        doubleAdapter.toJson(writer, value_.minLevel)
        writer.name("maxLevel")
        doubleAdapter.toJson(writer, value_.maxLevel)
        writer.name("maxDeliveryLevel")
        doubleAdapter.toJson(writer, value_.maxDeliveryLevel)
        writer.endObject()
    }
}
