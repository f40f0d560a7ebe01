/*
 * Moshi adapter for GetReservationsParams. fromJson matches keys by their index in options and
 * records which of the three keys appeared in a bitmask. From that mask it picks either the
 * primary constructor or a reflective constructor that applies the declared defaults to missing
 * fields. toJson always writes all three keys, passing null fields to the nested adapters.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kr.mellevo.protocol.Int32Value
import kr.mellevo.protocol.StringValue

class GetReservationsParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetReservationsParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "limit",
        "nextToken",
        "states"
    )
    /**
     * The nested adapters are resolved once, when this adapter is built, and reused for every
     * call.
     */
    private val nullableInt32ValueAdapter: JsonAdapter<Int32Value?> =
        moshi.adapter(Int32Value::class.java, emptySet(), "limit")
    private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
        moshi.adapter(StringValue::class.java, emptySet(), "nextToken")
    private val nullableListOfStateAdapter: JsonAdapter<List<Reservation.State>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Reservation.State::class.java
            ), emptySet(), "states")
    @Volatile
    private var constructorRef: Constructor<GetReservationsParams>? = null

    override fun fromJson(reader: JsonReader): GetReservationsParams {
        // All bits start set; a key's bit is cleared when that key is read, so bit 0 is limit, bit
        // 1 is nextToken and bit 2 is states.
        var mask0 = -1
        reader.beginObject()
        var limit: Int32Value? = null
        var nextToken: StringValue? = null
        var states: List<Reservation.State>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    limit = this.nullableInt32ValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    nextToken = this.nullableStringValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    states = this.nullableListOfStateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // A key not in options is dropped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of 0xfffffff8 has its low three bits cleared, so all keys were present and no
        // defaults apply. If only limit came in, the mask is 0xfffffffe, and set bits 1 and 2 make
        // the other path default nextToken and states.
        if (mask0 == 0xfffffff8.toInt()) {
            return GetReservationsParams(
                limit,
                nextToken,
                states
            )
        } else {
            // The reflective lookup result is cached; @Volatile lets other threads see it, and two
            // threads racing here both get the same constructor.
            val localConstructor: Constructor<GetReservationsParams>? = this.constructorRef
            val constructor: Constructor<GetReservationsParams> = localConstructor ?:
                    GetReservationsParams::class.java.getDeclaredConstructor(Int32Value::class.java,
                            StringValue::class.java,
                            List::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The mask tells this constructor which arguments to replace with defaults, and the
            // trailing null fills the marker parameter.
            return constructor.newInstance(
                limit,
                nextToken,
                states,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetReservationsParams?) {
        if (value_ == null) {
            // Null objects are refused here; callers wanting null support must wrap the adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("limit")
        this.nullableInt32ValueAdapter.toJson(writer, value_.limit)
        writer.name("nextToken")
        this.nullableStringValueAdapter.toJson(writer, value_.nextToken)
        writer.name("states")
        this.nullableListOfStateAdapter.toJson(writer, value_.states)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetReservationsParams)"
    }
}
