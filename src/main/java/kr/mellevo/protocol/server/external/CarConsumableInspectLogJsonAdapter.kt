/*
 * Reads and writes CarConsumableInspectLog as a JSON object with the keys id, consumableType,
 * state and createdAt. Each value is delegated to an adapter from the supplied Moshi, and one
 * String adapter serves both string fields. fromJson fills nullable locals in whatever order the
 * keys arrive, then constructs the object after the closing brace, so every key is required.
 * toJson always emits the four keys in this fixed order.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi [JsonAdapter] for [CarConsumableInspectLog].
 */
@Suppress(
    "DEPRECATION",
    "ArrayInDataClass",
    "EnumEntryName",
    "RemoveRedundantQualifierName",
    "UnusedImport"
)
class CarConsumableInspectLogJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CarConsumableInspectLog>() {
    /**
     * List positions are the cases in fromJson's when: 0 is id, 1 is consumableType, 2 is state
     * and 3 is createdAt. Reordering this list without updating the when would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "consumableType",
        "state",
        "createdAt"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )

    /**
     * How the state text maps to a constant depends on the adapter Moshi supplies for this enum
     * type.
     */
    private val stateAdapter: JsonAdapter<CarConsumableInspectLog.State> =
        moshi.adapter(CarConsumableInspectLog.State::class.java, emptySet(), "state")

    private val longAdapter: JsonAdapter<Long>
        = moshi.adapter(Long::class.java, emptySet(), "createdAt")

    override fun toString(): String = "GeneratedJsonAdapter(CarConsumableInspectLog)"

    override fun fromJson(reader: JsonReader): CarConsumableInspectLog {
        var id: String? = null
        var consumableType: String? = null
        var state: CarConsumableInspectLog.State? = null
        var createdAt: Long? = null
        reader.beginObject()
        // Keys may arrive in any order. A null value for any known key throws unexpectedNull
        // immediately, while unknown keys are skipped together with their values.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )
                1 -> consumableType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "consumableType", "consumableType", reader
                )
                2 -> state = stateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "state", "state", reader
                )
                3 -> createdAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "createdAt", "createdAt", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each absent key throws missingProperty, checked in this order. For example, {"id":"a"}
        // fails on consumableType.
        return CarConsumableInspectLog(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            consumableType = consumableType
                ?: throw Util.missingProperty("consumableType", "consumableType", reader),
            state = state ?: throw Util.missingProperty("state", "state", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CarConsumableInspectLog?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("consumableType")
        stringAdapter.toJson(writer, value.consumableType)
        writer.name("state")
        stateAdapter.toJson(writer, value.state)
        writer.name("createdAt")
        longAdapter.toJson(writer, value.createdAt)
        writer.endObject()
    }
}
