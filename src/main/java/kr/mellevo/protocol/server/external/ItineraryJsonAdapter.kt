/*
 * Converts an Itinerary to and from a JSON object with the keys block, handle, interval, carId,
 * memo and tag, and hands each value to an adapter taken from the Moshi instance at construction.
 * fromJson reads keys in any order and skips unknown ones. It records in a bit mask which optional
 * keys appeared, and it requires carId to be present and non-null. When all five optional keys
 * were seen it calls the primary constructor; otherwise it calls the defaults constructor through
 * reflection, which is looked up once and cached in constructorRef, so that absent keys get the
 * class's default values. toJson writes all six names in a fixed order and rejects a null
 * Itinerary.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.Interval
import kr.mellevo.protocol.StringValue

class ItineraryJsonAdapter(moshi: Moshi) : JsonAdapter<Itinerary>() {

    /**
     * The position of each name here is what selectName returns, so this order must match the when
     * branches in fromJson and the bit that each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("block", "handle", "interval", "carId", "memo", "tag")
    private val nullableBlockAdapter: JsonAdapter<Itinerary.Block?> = moshi.adapter(Itinerary.Block::class.java, emptySet(), "block")
    private val nullableHandleAdapter: JsonAdapter<Itinerary.Handle?> = moshi.adapter(Itinerary.Handle::class.java, emptySet(), "handle")
    private val nullableIntervalAdapter: JsonAdapter<Interval?> = moshi.adapter(Interval::class.java, emptySet(), "interval")
    /**
     * Returns null on a JSON null even though it is typed non-null; fromJson turns that null into
     * an error for carId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "carId")
    private val nullableStringValueAdapter: JsonAdapter<StringValue?> = moshi.adapter(StringValue::class.java, emptySet(), "memo")

    /**
     * Holds the defaults constructor once it has been found; Volatile makes it visible across
     * threads, and two threads racing on the first lookup may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<Itinerary>? = null

    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(").append("Itinerary").append(')') }

    override fun fromJson(reader: JsonReader): Itinerary {
        // -1 sets every bit, one per constructor parameter still unread. Reading an optional key
        // clears its bit: block is bit 0, handle 1, interval 2, memo 4 and tag 5. Bit 3 for carId
        // is never cleared because carId has no default.
        var mask0 = -1
        var block: Itinerary.Block? = null
        var handle: Itinerary.Handle? = null
        var interval: Interval? = null
        var carId: String? = null
        var memo: StringValue? = null
        var tag: StringValue? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again, and its later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the field becomes null rather
                    // than its default.
                    block = nullableBlockAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    handle = nullableHandleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    interval = nullableIntervalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // An explicit null for carId fails here, while an absent carId fails only
                    // after the object ends, through missingProperty.
                    carId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carId", "carId", reader)
                }
                4 -> {
                    memo = nullableStringValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    tag = nullableStringValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffc8 has bits 0, 1, 2, 4 and 5 clear, so it matches only when all five optional
        // keys were present. For example, input with just carId and block leaves mask0 at
        // 0xfffffffe, so the reflective path runs with bits 1, 2, 4 and 5 still set, and handle,
        // interval, memo and tag get their defaults.
        if (mask0 == 0xffffffc8.toInt()) {
            return Itinerary(
                block = block,
                handle = handle,
                interval = interval,
                carId = carId ?: throw Util.missingProperty("carId", "carId", reader),
                memo = memo,
                tag = tag,
            )
        }
        // Some parameters were absent; the synthetic constructor fills in their defaults from the mask.
        val localConstructor: Constructor<Itinerary> = constructorRef ?: Itinerary::class.java.getDeclaredConstructor(
            Itinerary.Block::class.java,
            Itinerary.Handle::class.java,
            Interval::class.java,
            String::class.java,
            StringValue::class.java,
            StringValue::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // mask0 marks which of the preceding arguments are replaced by defaults, and the trailing
        // null fills the marker parameter.
        return localConstructor.newInstance(
            block,
            handle,
            interval,
            carId ?: throw Util.missingProperty("carId", "carId", reader),
            memo,
            tag,
            mask0,
            null,
        )
    }

    /**
     * Every name is written even when its value is null; whether a null field shows up in the
     * output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Itinerary?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("block")
        nullableBlockAdapter.toJson(writer, value_.block)
        writer.name("handle")
        nullableHandleAdapter.toJson(writer, value_.handle)
        writer.name("interval")
        nullableIntervalAdapter.toJson(writer, value_.interval)
        writer.name("carId")
        stringAdapter.toJson(writer, value_.carId)
        writer.name("memo")
        nullableStringValueAdapter.toJson(writer, value_.memo)
        writer.name("tag")
        nullableStringValueAdapter.toJson(writer, value_.tag)
        writer.endObject()
    }
}
