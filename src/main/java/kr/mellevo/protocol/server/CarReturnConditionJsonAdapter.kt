/*
 * Reads and writes CarReturnCondition as a JSON object with "type" and "valid" keys, handing each
 * value to an adapter taken from the Moshi instance passed to the constructor. Reading collects
 * both fields while scanning keys in any order. It builds the object only after the closing brace,
 * so a missing key fails after the whole object is read, while a JSON null fails as soon as it is
 * reached.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarReturnConditionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarReturnCondition>() {
    /**
     * Each name's position here is the index that selectName returns and that the when in fromJson
     * matches, so the order must stay type, then valid.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "valid")

    private val carReturnConditionTypeAdapter: JsonAdapter<CarReturnConditionType> =
        moshi.adapter(CarReturnConditionType::class.java, emptySet(), "type")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "valid")

    override fun fromJson(reader: JsonReader): CarReturnCondition {
        var type: CarReturnConditionType? = null
        var valid: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = carReturnConditionTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> valid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("valid", "valid", reader)
                -1 -> {
                    // Keys that match no option (index -1) are skipped along with their values, so
                    // extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CarReturnCondition(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            valid = valid ?: throw Util.missingProperty("valid", "valid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CarReturnCondition?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        carReturnConditionTypeAdapter.toJson(writer, value_.type)
        writer.name("valid")
        booleanAdapter.toJson(writer, value_.valid)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CarReturnCondition)"
}
