/*
 * Converts Itinerary.Handle to and from a JSON object with the keys event, startPoint, endPoint,
 * consignor, isHold and otherReward, using adapters obtained from Moshi at construction. fromJson
 * reads keys in any order, skips unknown ones and clears one mask bit for each optional key it
 * meets. consignor is the only required key and must be non-null. When all five optional keys
 * appear, the primary constructor is used; otherwise a defaults constructor is found by
 * reflection, cached, and given the mask so that absent keys take their defaults. toJson writes
 * every name in a fixed order and rejects a null Handle.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.BoolValue
import kr.mellevo.protocol.Int32Value
import kr.mellevo.protocol.RentalLocation

class Itinerary_HandleJsonAdapter(moshi: Moshi) : JsonAdapter<Itinerary.Handle>() {

    /**
     * selectName returns the index into this list, so the order must stay in step with the when
     * branches and bit positions in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event", "startPoint", "endPoint", "consignor", "isHold", "otherReward")
    private val nullableEventHandleAdapter: JsonAdapter<EventHandle?> = moshi.adapter(EventHandle::class.java, emptySet(), "event")
    /**
     * startPoint and endPoint share this one adapter because both hold a RentalLocation.
     */
    private val nullableRentalLocationAdapter: JsonAdapter<RentalLocation?> = moshi.adapter(RentalLocation::class.java, emptySet(), "startPoint")

    /**
     * Holds no nullable type, but a JSON null still comes back as null, which fromJson reports as
     * an unexpected null for consignor.
     */
    private val consignorAdapter: JsonAdapter<Itinerary.Handle.Consignor> =
        moshi.adapter(Itinerary.Handle.Consignor::class.java, emptySet(), "consignor")

    private val nullableBoolValueAdapter: JsonAdapter<BoolValue?> = moshi.adapter(BoolValue::class.java, emptySet(), "isHold")
    private val nullableInt32ValueAdapter: JsonAdapter<Int32Value?> = moshi.adapter(Int32Value::class.java, emptySet(), "otherReward")

    /**
     * Caches the reflectively found defaults constructor; Volatile publishes it to other threads,
     * and concurrent first calls may each perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Itinerary.Handle>? = null

    override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(").append("Itinerary.Handle").append(')') }

    override fun fromJson(reader: JsonReader): Itinerary.Handle {
        // Bit layout: event 0, startPoint 1, endPoint 2, isHold 4, otherReward 5. Bit 3 belongs to
        // consignor and stays set because consignor has no default.
        var mask0 = -1
        var event: EventHandle? = null
        var startPoint: RentalLocation? = null
        var endPoint: RentalLocation? = null
        var consignor: Itinerary.Handle.Consignor? = null
        var isHold: BoolValue? = null
        var otherReward: Int32Value? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that repeats is parsed again, and the last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null clears the bit too, so event ends up null instead of taking its
                    // default.
                    event = nullableEventHandleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    startPoint = nullableRentalLocationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    endPoint = nullableRentalLocationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // Null in the JSON fails immediately; a missing consignor is detected only
                    // after endObject, through missingProperty.
                    consignor = consignorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consignor", "consignor", reader)
                }
                4 -> {
                    isHold = nullableBoolValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    otherReward = nullableInt32ValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffc8 matches only when bits 0, 1, 2, 4 and 5 are all clear. For example, if only
        // consignor and isHold are sent, mask0 is 0xffffffef, which does not match, so the
        // reflective constructor gets bits 0, 1, 2 and 5 set and defaults event, startPoint,
        // endPoint and otherReward.
        if (mask0 == 0xffffffc8.toInt()) {
            return Itinerary.Handle(
                event = event,
                startPoint = startPoint,
                endPoint = endPoint,
                consignor = consignor ?: throw Util.missingProperty("consignor", "consignor", reader),
                isHold = isHold,
                otherReward = otherReward,
            )
        }
        // Some parameters were absent; the synthetic constructor fills in their defaults from the mask.
        val localConstructor: Constructor<Itinerary.Handle> = constructorRef ?: Itinerary.Handle::class.java.getDeclaredConstructor(
            EventHandle::class.java,
            RentalLocation::class.java,
            RentalLocation::class.java,
            Itinerary.Handle.Consignor::class.java,
            BoolValue::class.java,
            Int32Value::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // The last two arguments are the mask that chooses which parameters to default and a null
        // for the marker parameter.
        return localConstructor.newInstance(
            event,
            startPoint,
            endPoint,
            consignor ?: throw Util.missingProperty("consignor", "consignor", reader),
            isHold,
            otherReward,
            mask0,
            null,
        )
    }

    /**
     * Writes all six names even for null values; nulls are kept or dropped according to the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Itinerary.Handle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        nullableEventHandleAdapter.toJson(writer, value_.event)
        writer.name("startPoint")
        nullableRentalLocationAdapter.toJson(writer, value_.startPoint)
        writer.name("endPoint")
        nullableRentalLocationAdapter.toJson(writer, value_.endPoint)
        writer.name("consignor")
        // consignor is written through the non-null adapter because the Handle always holds one.
        consignorAdapter.toJson(writer, value_.consignor)
        writer.name("isHold")
        nullableBoolValueAdapter.toJson(writer, value_.isHold)
        writer.name("otherReward")
        nullableInt32ValueAdapter.toJson(writer, value_.otherReward)
        writer.endObject()
    }
}
