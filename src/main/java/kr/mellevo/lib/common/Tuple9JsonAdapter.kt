/*
 * Converts Tuple9 values to and from JSON objects keyed "e0" through "e8". The constructor checks
 * that nine type arguments were given and resolves one delegate adapter per element. fromJson and
 * toJson route each element through its own adapter. Reading accepts keys in any order, skips
 * unknown keys, and rejects null or missing elements. Writing refuses a null tuple and emits all
 * nine keys.
 */
package kr.mellevo.lib.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Type

class Tuple9JsonAdapter<T0, T1, T2, T3, T4, T5, T6, T7, T8>(
    moshi: Moshi,
    types: Array<Type>,
) : JsonAdapter<Tuple9<T0, T1, T2, T3, T4, T5, T6, T7, T8>>() {

    init {
        // Every later types[i] lookup depends on this check; for example, passing eight types
        // throws IllegalArgumentException here, before any adapter is resolved.
        require(types.size == 9) {
            "TypeVariable mismatch: Expecting 9 types for generic type variables [T0, T1, T2, T3, T4, T5, T6, T7, T8], but received ${types.size}"
        }
    }

    /**
     * selectName returns the position of a matched key in this list, 0 for "e0" through 8 for
     * "e8", and fromJson's branches rely on that order.
     */
    private val options = JsonReader.Options.of(
        "e0",
        "e1",
        "e2",
        "e3",
        "e4",
        "e5",
        "e6",
        "e7",
        "e8",
    )

    /**
     * Each delegate is looked up once per adapter instance and reused on every call, so an
     * unsupported element type fails here in the constructor.
     */
    private val e0Adapter: JsonAdapter<T0> = moshi.adapter(types[0], emptySet(), "e0")
    private val e1Adapter: JsonAdapter<T1> = moshi.adapter(types[1], emptySet(), "e1")
    private val e2Adapter: JsonAdapter<T2> = moshi.adapter(types[2], emptySet(), "e2")
    private val e3Adapter: JsonAdapter<T3> = moshi.adapter(types[3], emptySet(), "e3")
    private val e4Adapter: JsonAdapter<T4> = moshi.adapter(types[4], emptySet(), "e4")
    private val e5Adapter: JsonAdapter<T5> = moshi.adapter(types[5], emptySet(), "e5")
    private val e6Adapter: JsonAdapter<T6> = moshi.adapter(types[6], emptySet(), "e6")
    private val e7Adapter: JsonAdapter<T7> = moshi.adapter(types[7], emptySet(), "e7")
    private val e8Adapter: JsonAdapter<T8> = moshi.adapter(types[8], emptySet(), "e8")

    override fun toString(): String = "GeneratedJsonAdapter(Tuple9)"

    override fun fromJson(reader: JsonReader): Tuple9<T0, T1, T2, T3, T4, T5, T6, T7, T8> {
        // A value still null after the loop means its key never appeared; if a key repeats, the
        // later value overwrites the earlier one.
        var e0: T0? = null
        var e1: T1? = null
        var e2: T2? = null
        var e3: T3? = null
        var e4: T4? = null
        var e5: T5? = null
        var e6: T6? = null
        var e7: T7? = null
        var e8: T8? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is rejected even when T0 is a nullable type, because a null slot
                // would later be read as a missing key.
                0 -> e0 = this.e0Adapter.fromJson(reader) ?: throw unexpectedNull("e0", "e0", reader)
                1 -> e1 = this.e1Adapter.fromJson(reader) ?: throw unexpectedNull("e1", "e1", reader)
                2 -> e2 = this.e2Adapter.fromJson(reader) ?: throw unexpectedNull("e2", "e2", reader)
                3 -> e3 = this.e3Adapter.fromJson(reader) ?: throw unexpectedNull("e3", "e3", reader)
                4 -> e4 = this.e4Adapter.fromJson(reader) ?: throw unexpectedNull("e4", "e4", reader)
                5 -> e5 = this.e5Adapter.fromJson(reader) ?: throw unexpectedNull("e5", "e5", reader)
                6 -> e6 = this.e6Adapter.fromJson(reader) ?: throw unexpectedNull("e6", "e6", reader)
                7 -> e7 = this.e7Adapter.fromJson(reader) ?: throw unexpectedNull("e7", "e7", reader)
                8 -> e8 = this.e8Adapter.fromJson(reader) ?: throw unexpectedNull("e8", "e8", reader)
                -1 -> {
                    // For an unmatched key such as "e9", both the name and its whole value are
                    // consumed, so the next hasNext and selectName start at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in order e0 to e8, so with several keys absent the error names the
        // lowest-numbered one.
        return Tuple9(
            e0 = e0 ?: throw missingProperty("e0", "e0", reader),
            e1 = e1 ?: throw missingProperty("e1", "e1", reader),
            e2 = e2 ?: throw missingProperty("e2", "e2", reader),
            e3 = e3 ?: throw missingProperty("e3", "e3", reader),
            e4 = e4 ?: throw missingProperty("e4", "e4", reader),
            e5 = e5 ?: throw missingProperty("e5", "e5", reader),
            e6 = e6 ?: throw missingProperty("e6", "e6", reader),
            e7 = e7 ?: throw missingProperty("e7", "e7", reader),
            e8 = e8 ?: throw missingProperty("e8", "e8", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Tuple9<T0, T1, T2, T3, T4, T5, T6, T7, T8>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in the fixed order e0 to e8, and each element goes to its own
        // delegate unchanged, so a null element is handled by that delegate.
        writer.beginObject()
        writer.name("e0")
        this.e0Adapter.toJson(writer, value_.e0)
        writer.name("e1")
        this.e1Adapter.toJson(writer, value_.e1)
        writer.name("e2")
        this.e2Adapter.toJson(writer, value_.e2)
        writer.name("e3")
        this.e3Adapter.toJson(writer, value_.e3)
        writer.name("e4")
        this.e4Adapter.toJson(writer, value_.e4)
        writer.name("e5")
        this.e5Adapter.toJson(writer, value_.e5)
        writer.name("e6")
        this.e6Adapter.toJson(writer, value_.e6)
        writer.name("e7")
        this.e7Adapter.toJson(writer, value_.e7)
        writer.name("e8")
        this.e8Adapter.toJson(writer, value_.e8)
        writer.endObject()
    }
}
