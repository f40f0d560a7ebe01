/*
 * Reads and writes GetCarClassResult as a JSON object with the keys carClass and durationRange,
 * handing each value to an adapter taken from the Moshi instance. fromJson records which keys
 * appeared in a bitmask. When both keys appeared it calls the plain constructor; otherwise it
 * calls the reflective defaults constructor, which is looked up on first use and then cached in
 * constructorRef.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kr.mellevo.protocol.LongRange

//
// THIS CODE IS AUTOMATICALLY GENERATED.
// DO NOT MODIFY.
//
class GetCarClassResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetCarClassResult>() {
    /**
     * The position of each name here is the index selectName returns below: 0 for carClass and 1
     * for durationRange.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "carClass",
            "durationRange")
    private val nullableCarClassAdapter: JsonAdapter<CarClass?> = moshi.adapter(CarClass::class.java, emptySet(), "carClass")
    private val nullableLongRangeAdapter: JsonAdapter<LongRange?> = moshi.adapter(LongRange::class.java, emptySet(), "durationRange")

    @Volatile
    private var constructorRef: Constructor<GetCarClassResult>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GetCarClassResult)"

    override fun fromJson(reader: JsonReader): GetCarClassResult {
        var carClass: CarClass? = null
        var durationRange: LongRange? = null
        // Starts with every bit set. Bit 0 is cleared when carClass is read and bit 1 when
        // durationRange is read, even if the JSON value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values, so the loop can move
                    // on to the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    carClass = nullableCarClassAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    durationRange = nullableLongRangeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffffc only when both keys were seen, so no parameter needs its
        // default.
        if (mask0 == 0xfffffffc.toInt()) {
            return GetCarClassResult(carClass, durationRange)
        } else {
            // Set bits tell the synthetic constructor which parameters take their defaults. For
            // JSON holding only carClass, mask0 is 0xfffffffe, so bit 1 stays set and
            // durationRange falls back to null.
            val localConstructor: Constructor<GetCarClassResult> = this.constructorRef ?:
                GetCarClassResult::class.java.getDeclaredConstructor(CarClass::class.java, LongRange::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            val instance: GetCarClassResult = localConstructor.newInstance(
                    carClass,
                    durationRange,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
            return instance
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetCarClassResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("carClass")
        nullableCarClassAdapter.toJson(writer, value_.carClass)
        writer.name("durationRange")
        nullableLongRangeAdapter.toJson(writer, value_.durationRange)
        writer.endObject()
    }
}
