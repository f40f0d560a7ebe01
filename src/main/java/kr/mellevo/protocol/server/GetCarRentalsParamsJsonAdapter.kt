/*
 * Converts GetCarRentalsParams to and from JSON with Moshi, passing each of the four fields to a
 * nested adapter built once in the constructor. On read, fromJson matches names against a fixed
 * option table, collects values into locals, and tracks which fields appeared in a bitmask. It
 * then calls the plain constructor when all four appeared, or otherwise the cached synthetic
 * defaults constructor. toJson writes all four names in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.Int32Value
import kr.mellevo.protocol.StringValue

/**
 * A moshi Generated JsonAdapter for [GetCarRentalsParams]
 */
public class GetCarRentalsParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetCarRentalsParams>() {
    /**
     * The position of each name here is the index selectName returns, so this order must match the
     * when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("limit", "nextToken",
            "states", "useTypes")

    private val nullableInt32ValueAdapter: JsonAdapter<Int32Value?> = moshi.adapter(Int32Value::class.java, setOf(),
            "limit")

    private val nullableStringValueAdapter: JsonAdapter<StringValue?> = moshi.adapter(StringValue::class.java, setOf(),
            "nextToken")

    /**
     * The element type is given through a parameterized List type, so Moshi can pick the element
     * adapter for CarRentalState.
     */
    private val nullableListOfCarRentalStateAdapter: JsonAdapter<List<CarRentalState>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CarRentalState::class.java), setOf(), "states")

    private val nullableListOfCarRentalUseTypeAdapter: JsonAdapter<List<CarRentalUseType>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CarRentalUseType::class.java), setOf(),
            "useTypes")

    /**
     * Caches the reflective constructor lookup. Two threads racing here only repeat the lookup and
     * store an equivalent constructor.
     */
    @Suppress("UNCHECKED_CAST")
    @Volatile
    private var constructorRef: Constructor<GetCarRentalsParams>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GetCarRentalsParams)"

    override fun fromJson(reader: JsonReader): GetCarRentalsParams {
        // Starts with all bits set. Reading a field clears its bit: bit 0 is limit, 1 nextToken, 2
        // states, 3 useTypes.
        var mask0 = -1
        var limit: Int32Value? = null
        var nextToken: StringValue? = null
        var states: List<CarRentalState>? = null
        var useTypes: List<CarRentalUseType>? = null

        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The bit is cleared even when the JSON value is an explicit null, because the
                    // field still counts as present.
                    limit = nullableInt32ValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    nextToken = nullableStringValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    states = nullableListOfCarRentalStateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    useTypes = nullableListOfCarRentalUseTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // If only limit and states appear, mask0 ends as 0xfffffffa. Bits 1 and 3 stay set, so the
        // else branch lets nextToken and useTypes take their defaults.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return GetCarRentalsParams(
                    limit = limit,
                    nextToken = nextToken,
                    states = states,
                    useTypes = useTypes)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<GetCarRentalsParams> = this.constructorRef ?:
                    GetCarRentalsParams::class.java.getDeclaredConstructor(Int32Value::class.java,
                    StringValue::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker slot. mask0 tells the synthetic
            // constructor which arguments to replace with defaults.
            return localConstructor.newInstance(
                    limit,
                    nextToken,
                    states,
                    useTypes,
                    mask0,
                    null)
        }
    }

    /**
     * A null top-level value is rejected here. Only the nested field adapters receive nulls.
     */
    override fun toJson(writer: JsonWriter, value_: GetCarRentalsParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("limit")
        nullableInt32ValueAdapter.toJson(writer, value_.limit)

        writer.name("nextToken")
        nullableStringValueAdapter.toJson(writer, value_.nextToken)

        writer.name("states")
        nullableListOfCarRentalStateAdapter.toJson(writer, value_.states)

        writer.name("useTypes")
        nullableListOfCarRentalUseTypeAdapter.toJson(writer, value_.useTypes)

        writer.endObject()
    }
}
