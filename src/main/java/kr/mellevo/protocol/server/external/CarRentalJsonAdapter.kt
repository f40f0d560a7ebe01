/*
 * Converts CarRental to and from a JSON object with Moshi, delegating each property to a child
 * adapter obtained once from the Moshi instance in the constructor. fromJson reads keys in any
 * order into local variables and skips unknown keys. It records which optional properties appeared
 * by clearing bits in an Int mask. If every optional key was seen, it calls the constructor
 * directly; otherwise it reflectively calls the Kotlin default-arguments constructor, so the
 * class's own defaults fill the absent ones. toJson always writes all thirteen keys in a fixed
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
import kr.mellevo.protocol.Int32Value
import kr.mellevo.protocol.Interval
import kr.mellevo.protocol.StringValue
import kr.mellevo.protocol.server.AddressedRentalLocation
import kr.mellevo.protocol.server.CarRentalState

class CarRentalJsonAdapter(moshi: Moshi) : JsonAdapter<CarRental>() {


    /**
     * selectName returns the position of a key in this list, so the order here must match the
     * numbered branches in fromJson: id is 0 and handle is 12.
     */
    private val options = JsonReader.Options.of("id", "state",
        "interval", "type", "driverId", "additionalDriverId", "insurance", "tag", "distance", "car", "startPoint", "endPoint", "handle")

    /**
     * Shared by id, driverId and additionalDriverId, all non-null Strings.
     */
    private val stringAdapter = moshi.adapter<kotlin.String>(java.lang.String::class.java, emptySet(), "id")


    private val carRentalStateAdapter = moshi.adapter<CarRentalState>(CarRentalState::class.java, emptySet(), "state")


    private val nullableIntervalAdapter = moshi.adapter<Interval?>(Interval::class.java, emptySet(), "interval")


    private val carRentalTypeAdapter = moshi.adapter<CarRentalType>(CarRentalType::class.java, emptySet(), "type")



    private val nullableInsuranceAdapter = moshi.adapter<Insurance?>(Insurance::class.java, emptySet(), "insurance")

    private val nullableStringValueAdapter = moshi.adapter<StringValue?>(StringValue::class.java, emptySet(), "tag")

    private val nullableInt32ValueAdapter = moshi.adapter<Int32Value?>(Int32Value::class.java, emptySet(), "distance")

    private val nullableCarCompactAdapter = moshi.adapter<CarCompact?>(CarCompact::class.java, emptySet(), "car")

    /**
     * Reused for both startPoint and endPoint.
     */
    private val nullableAddressedRentalLocationAdapter = moshi.adapter<AddressedRentalLocation?>(AddressedRentalLocation::class.java, emptySet(), "startPoint")

    private val nullableHandleCarRentalAdapter = moshi.adapter<HandleCarRental?>(HandleCarRental::class.java, emptySet(), "handle")

    @Volatile
    private var constructorRef: Constructor<CarRental>? =
        null

    override fun toString(): kotlin.String {
        return "GeneratedJsonAdapter(CarRental)"
    }

    /**
     * Required keys (id, state, type, driverId, additionalDriverId) throw unexpectedNull on a JSON
     * null and missingProperty when absent. Optional keys accept null. An explicit null still
     * counts as present, so the property becomes null rather than its default.
     */
    override fun fromJson(reader: JsonReader): CarRental? {
        var id: kotlin.String? = null
        var state: CarRentalState? = null
        var interval: Interval? = null
        var type: CarRentalType? = null
        var driverId: kotlin.String? = null
        var additionalDriverId: kotlin.String? = null
        var insurance: Insurance? = null
        var tag: StringValue? = null
        var distance: Int32Value? = null
        var car: CarCompact? = null
        var startPoint: AddressedRentalLocation? = null
        var endPoint: AddressedRentalLocation? = null
        var handle: HandleCarRental? = null
        // Starts with every bit set, meaning "use the default". Reading an optional key clears its
        // bit: interval uses bit 2 and insurance through handle use bits 6 to 12. Bits of required
        // parameters stay set.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1, so their values are skipped rather than rejected.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "id", "id", reader)
                }
                1 -> {
                    state = carRentalStateAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "state", "state", reader)
                }
                2 -> {
                    // Clears only bit 2 (value 4), marking interval as supplied, even if the value
                    // read is null.
                    mask = mask and 4294967291.toInt() // 4
                    interval = nullableIntervalAdapter.fromJson(reader)
                }
                3 -> {
                    type = carRentalTypeAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "type", "type", reader)
                }
                4 -> {
                    driverId = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "driverId", "driverId", reader)
                }
                5 -> {
                    additionalDriverId = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "additionalDriverId", "additionalDriverId", reader)
                }
                // The .also block runs the read while the bit mask for this key is built, so the
                // value is consumed and bit 6 cleared in one step.
                6 -> mask = mask and 4294967231.toInt() // 64
                    .also { insurance = nullableInsuranceAdapter.fromJson(reader) }
                7 -> mask = mask and 4294967167.toInt() // 128
                    .also { tag = nullableStringValueAdapter.fromJson(reader) }
                8 -> mask = mask and 4294967039.toInt() // 256
                    .also { distance = nullableInt32ValueAdapter.fromJson(reader) }
                9 -> mask = mask and 4294966783.toInt() // 512
                    .also { car = nullableCarCompactAdapter.fromJson(reader) }
                10 -> mask = mask and 4294966271.toInt() // 1024
                    .also { startPoint = nullableAddressedRentalLocationAdapter.fromJson(reader) }
                11 -> mask = mask and 4294965247.toInt() // 2048
                    .also { endPoint = nullableAddressedRentalLocationAdapter.fromJson(reader) }
                12 -> mask = mask and 4294963199.toInt() // 4096
                    .also { handle = nullableHandleCarRentalAdapter.fromJson(reader) }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constant is -1 with all eight optional bits cleared: 4294967295 minus
        // 4+64+128+256+512+1024+2048+4096 (8132) gives 4294959163. Equality means every optional
        // key appeared, so no defaults are needed.
        if (mask == 4294959163.toInt()) {
            // All parameters with reflection-default values are present,
            // so we can call the constructor directly
            return CarRental(
                id = id ?: throw missingProperty("id", "id", reader),
                state = state ?: throw missingProperty("state", "state", reader),
                interval = interval,
                type = type ?: throw missingProperty("type", "type", reader),
                driverId = driverId ?: throw missingProperty("driverId", "driverId", reader),
                additionalDriverId = additionalDriverId ?: throw missingProperty("additionalDriverId", "additionalDriverId", reader),
                insurance = insurance,
                tag = tag,
                distance = distance,
                car = car,
                startPoint = startPoint,
                endPoint = endPoint,
                handle = handle
            )
        }

        // Reflection fallback for when there are argument defaults
        val localConstructor: Constructor<CarRental> = constructorRef ?:
        CarRental::class.java.getDeclaredConstructor(java.lang.String::class.java, CarRentalState::class.java, Interval::class.java,
            CarRentalType::class.java, java.lang.String::class.java, java.lang.String::class.java, Insurance::class.java, StringValue::class.java,
            Int32Value::class.java, CarCompact::class.java, AddressedRentalLocation::class.java, AddressedRentalLocation::class.java, HandleCarRental::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)!!
            .also { constructorRef = it }

        // The trailing mask tells the default-arguments constructor which parameters to replace
        // with their declared defaults. The final null fills the marker parameter. Example: JSON
        // with only the five required keys and "tag" leaves every optional bit set except bit 7,
        // so tag keeps the parsed value and the others take their defaults.
        return localConstructor.newInstance(
            id ?: throw missingProperty("id", "id", reader),
            state ?: throw missingProperty("state", "state", reader),
            interval,
            type ?: throw missingProperty("type", "type", reader),
            driverId ?: throw missingProperty("driverId", "driverId", reader),
            additionalDriverId ?: throw missingProperty("additionalDriverId", "additionalDriverId", reader),
            insurance,
            tag,
            distance,
            car,
            startPoint,
            endPoint,
            handle,
            mask,
            null)
    }

    /**
     * Null input throws instead of writing a JSON null; callers that need null support must wrap
     * the adapter with nullSafe(). Nullable properties are passed to their adapters as they are,
     * including nulls.
     */
    override fun toJson(writer: JsonWriter, value_: CarRental?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Keys are written in the same order as the options list, each name immediately followed
        // by its value.
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("state")
        carRentalStateAdapter.toJson(writer, value_.state)
        writer.name("interval")
        nullableIntervalAdapter.toJson(writer, value_.interval)
        writer.name("type")
        carRentalTypeAdapter.toJson(writer, value_.type)
        writer.name("driverId")
        stringAdapter.toJson(writer, value_.driverId)
        writer.name("additionalDriverId")
        stringAdapter.toJson(writer, value_.additionalDriverId)
        writer.name("insurance")
        nullableInsuranceAdapter.toJson(writer, value_.insurance)
        writer.name("tag")
        nullableStringValueAdapter.toJson(writer, value_.tag)
        writer.name("distance")
        nullableInt32ValueAdapter.toJson(writer, value_.distance)
        writer.name("car")
        nullableCarCompactAdapter.toJson(writer, value_.car)
        writer.name("startPoint")
        nullableAddressedRentalLocationAdapter.toJson(writer, value_.startPoint)
        writer.name("endPoint")
        nullableAddressedRentalLocationAdapter.toJson(writer, value_.endPoint)
        writer.name("handle")
        nullableHandleCarRentalAdapter.toJson(writer, value_.handle)
        writer.endObject()
    }
}
