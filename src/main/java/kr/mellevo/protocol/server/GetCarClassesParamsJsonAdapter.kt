/*
 * Converts GetCarClassesParams to and from a JSON object with Moshi, delegating each property to
 * an adapter obtained from the Moshi instance. On reading, it matches keys by index, records in a
 * bitmask which of the five keys appeared and skips unknown keys. When every key appeared it calls
 * the primary constructor. Otherwise it calls the default-applying constructor through reflection,
 * looked up on first need and cached. On writing, it always emits all five names in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.Interval
import kr.mellevo.protocol.RentalLocation
import kr.mellevo.protocol.StringValue

class GetCarClassesParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetCarClassesParams>() {
    /**
     * The index of each name here is the branch number used in fromJson, so reordering this list
     * requires renumbering those branches.
     */
    private val options = JsonReader.Options.of("interval", "location", "rentalOptions", "carClassIds", "corpGroupId")

    /**
     * Each property adapter is resolved once when this adapter is built and then reused for every
     * read and write.
     */
    private val nullableIntervalAdapter: JsonAdapter<Interval?> = moshi.adapter(Interval::class.java, emptySet(), "interval")
    private val nullableRentalLocationAdapter: JsonAdapter<RentalLocation?> =
        moshi.adapter(RentalLocation::class.java, emptySet(), "location")
    private val nullableListOfCarRentalOptionAdapter =
        moshi.adapter<List<CarRentalOption>?>(Types.newParameterizedType(List::class.java, CarRentalOption::class.java), emptySet(), "rentalOptions")
    private val nullableListOfStringAdapter =
        moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "carClassIds")
    private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
        moshi.adapter(StringValue::class.java, emptySet(), "corpGroupId")

    /**
     * Volatile so that a constructor found by one thread is seen by others; threads that race both
     * look up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<GetCarClassesParams>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetCarClassesParams)"
    }

    override fun fromJson(reader: JsonReader): GetCarClassesParams {
        // each property read clears its bit; bits still set select the constructor defaults
        var mask = -1
        var interval: Interval? = null
        var location: RentalLocation? = null
        var rentalOptions: List<CarRentalOption>? = null
        var carClassIds: List<String>? = null
        var corpGroupId: StringValue? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    interval = nullableIntervalAdapter.fromJson(reader)
                    // Property n clears bit n: if only interval and location arrive, the mask ends
                    // as 0xfffffffc, leaving bits 2 to 4 set.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    location = nullableRentalLocationAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    rentalOptions = nullableListOfCarRentalOptionAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    carClassIds = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    corpGroupId = nullableStringValueAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown keys are dropped with their values, so extra fields in the input are
                    // ignored rather than failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This value means the low five bits are all cleared, i.e. every key appeared, even with
        // an explicit null, so no defaults are needed.
        if (mask == 0xffffffe0.toInt()) {
            return GetCarClassesParams(
                interval = interval,
                location = location,
                rentalOptions = rentalOptions,
                carClassIds = carClassIds,
                corpGroupId = corpGroupId,
            )
        }
        // some properties were absent: use the synthetic constructor that applies defaults by mask
        val localConstructor =
            this.constructorRef
                ?: GetCarClassesParams::class.java.getDeclaredConstructor(
                    Interval::class.java,
                    RentalLocation::class.java,
                    List::class.java,
                    List::class.java,
                    StringValue::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
        // The mask picks which arguments are replaced by defaults, and the trailing null fills the
        // marker parameter; because every default is null, an absent key ends up as null.
        return localConstructor.newInstance(interval, location, rentalOptions, carClassIds, corpGroupId, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: GetCarClassesParams?) {
        // A null value is rejected here; nullable output needs the adapter wrapped with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        // Names are always written, but whether a null property shows up in the output depends on
        // the writer's serializeNulls setting.
        writer.name("interval")
        nullableIntervalAdapter.toJson(writer, value_.interval)

        writer.name("location")
        nullableRentalLocationAdapter.toJson(writer, value_.location)

        writer.name("rentalOptions")
        nullableListOfCarRentalOptionAdapter.toJson(writer, value_.rentalOptions)

        writer.name("carClassIds")
        nullableListOfStringAdapter.toJson(writer, value_.carClassIds)

        writer.name("corpGroupId")
        nullableStringValueAdapter.toJson(writer, value_.corpGroupId)

        writer.endObject()
    }
}
