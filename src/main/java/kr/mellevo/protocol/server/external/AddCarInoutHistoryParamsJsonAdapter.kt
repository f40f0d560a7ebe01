/*
 * Converts AddCarInoutHistoryParams to and from JSON with Moshi, delegating each property to an
 * adapter obtained once at construction. Reading matches keys against a fixed options table,
 * collects values into locals, and records in a bit mask which defaulted properties were seen.
 * When all three defaulted properties appeared, the data class constructor is called directly.
 * Otherwise the synthetic defaults constructor is looked up by reflection, cached, and given the
 * mask so that unseen properties take their defaults. Writing emits every property in declaration
 * order.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import java.lang.reflect.Constructor

import kr.mellevo.protocol.StringValue

class AddCarInoutHistoryParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddCarInoutHistoryParams>() {
    /**
     * Holds the synthetic defaults constructor, found lazily on the first read that lacks a
     * defaulted property; it is volatile so a value stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<AddCarInoutHistoryParams>? = null
    /**
     * Key order here fixes the indexes that selectName returns in fromJson, from carId at 0
     * through changedAt at 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "carId",
            "carZoneOutHistory",
            "carZoneInHistory",
            "memo",
            "changedAt"
        )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "carId"
        )
    private val nullableCarZoneOutHistoryAdapter: JsonAdapter<CarZoneOutHistory?> =
        moshi.adapter(
            CarZoneOutHistory::class.java,
            emptySet(),
            "carZoneOutHistory"
        )
    private val nullableCarZoneInHistoryAdapter: JsonAdapter<CarZoneInHistory?> =
        moshi.adapter(
            CarZoneInHistory::class.java,
            emptySet(),
            "carZoneInHistory"
        )
    private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
        moshi.adapter(
            StringValue::class.java,
            emptySet(),
            "memo"
        )
    /**
     * Uses the primitive long type to match the non-null Long property.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType,
            emptySet(),
            "changedAt"
        )

    override fun toString(): String =
        "GeneratedJsonAdapter(AddCarInoutHistoryParams)"

    override fun fromJson(reader: JsonReader): AddCarInoutHistoryParams {
        var carId: String? = null
        var carZoneOutHistory: CarZoneOutHistory? = null
        var carZoneInHistory: CarZoneInHistory? = null
        var memo: StringValue? = null
        var changedAt: Long? = null
        // Starts with every bit set. Bits 1, 2 and 3 stand for carZoneOutHistory, carZoneInHistory
        // and memo, and a bit still set tells the defaults constructor to use that property's
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, so the last occurrence wins; a JSON
                // null here throws instead of being stored.
                0 -> {
                    carId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("carId",
                        "carId", reader)
                }
                1 -> {
                    carZoneOutHistory = nullableCarZoneOutHistoryAdapter.fromJson(reader)
                    // Clearing bit 1 marks the property as supplied, even when the JSON value was
                    // null.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    carZoneInHistory = nullableCarZoneInHistoryAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    memo = nullableStringValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    changedAt = longAdapter.fromJson(reader) ?: throw unexpectedNull("changedAt",
                        "changedAt", reader)
                }
            }
        }
        reader.endObject()
        // 0xfffffff1 is -1 with bits 1, 2 and 3 cleared, meaning all three defaulted keys were
        // present. For example, when only memo is seen the mask is 0xfffffff7, so the reflective
        // path fills both histories with their defaults.
        if (mask0 == 0xfffffff1.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AddCarInoutHistoryParams(
                carId = carId ?: throw missingProperty("carId", "carId", reader),
                carZoneOutHistory = carZoneOutHistory,
                carZoneInHistory = carZoneInHistory,
                memo = memo,
                changedAt = changedAt ?: throw missingProperty("changedAt", "changedAt", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: AddCarInoutHistoryParams::class.java.getDeclaredConstructor(String::class.java, CarZoneOutHistory::class.java, CarZoneInHistory::class.java, StringValue::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The trailing mask and null marker fill the synthetic constructor's extra int and
            // marker parameters; required properties still throw missingProperty when absent.
            return localConstructor.newInstance(
                carId ?: throw missingProperty("carId", "carId", reader),
                carZoneOutHistory,
                carZoneInHistory,
                memo,
                changedAt ?: throw missingProperty("changedAt", "changedAt", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AddCarInoutHistoryParams?) {
        // Null values are rejected; callers that need null output must wrap this adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes all five names in declaration order, handing nullable properties to their
        // adapters even when they are null.
        writer.beginObject()
        writer.name("carId")
        stringAdapter.toJson(writer, value.carId)
        writer.name("carZoneOutHistory")
        nullableCarZoneOutHistoryAdapter.toJson(writer, value.carZoneOutHistory)
        writer.name("carZoneInHistory")
        nullableCarZoneInHistoryAdapter.toJson(writer, value.carZoneInHistory)
        writer.name("memo")
        nullableStringValueAdapter.toJson(writer, value.memo)
        writer.name("changedAt")
        longAdapter.toJson(writer, value.changedAt)
        writer.endObject()
    }
}
