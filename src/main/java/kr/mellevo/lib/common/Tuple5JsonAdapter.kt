/*
 * Converts Tuple5 values to and from a JSON object whose keys are e0 through e4. Each element is
 * handled by an adapter that Moshi looks up from the matching entry of the type-argument array.
 * The constructor checks the array length before any lookup. fromJson gathers elements in any key
 * order and builds the tuple only after the object closes, while toJson writes all five keys in a
 * fixed order.
 */
package kr.mellevo.lib.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class Tuple5JsonAdapter<T0, T1, T2, T3, T4>(moshi: Moshi, types: Array<out Type>) : JsonAdapter<Tuple5<T0, T1, T2, T3, T4>>() {
    /**
     * Kotlin runs initializers in declaration order, so this check runs before the adapter fields
     * below; a wrong-length array fails here with IllegalArgumentException instead of an index
     * error at types[4].
     */
    init {
        require(types.size == 5) {
            "TypeVariable mismatch: Expecting 5 types for generic type variables [T0, T1, T2, T3, T4], but received ${types.size}"
        }
    }
    /**
     * selectName returns a key's position in this list, so the branches 0 to 4 in fromJson depend
     * on this exact order.
     */
    private val nameOptions: JsonReader.Options = JsonReader.Options.of("e0", "e1", "e2", "e3", "e4")
    /**
     * Each element adapter is requested with no qualifier annotations; the last argument names the
     * field in lookup error messages.
     */
    private val e0Adapter: JsonAdapter<T0> = moshi.adapter(types[0], emptySet(), "e0")
    private val e1Adapter: JsonAdapter<T1> = moshi.adapter(types[1], emptySet(), "e1")
    private val e2Adapter: JsonAdapter<T2> = moshi.adapter(types[2], emptySet(), "e2")
    private val e3Adapter: JsonAdapter<T3> = moshi.adapter(types[3], emptySet(), "e3")
    private val e4Adapter: JsonAdapter<T4> = moshi.adapter(types[4], emptySet(), "e4")

    override fun toString(): String = "GeneratedJsonAdapter(Tuple5)"

    override fun fromJson(reader: JsonReader): Tuple5<T0, T1, T2, T3, T4> {
        // These holders stay null until their key is read, and a repeated key simply overwrites
        // the earlier value.
        var e0: T0? = null
        var e1: T1? = null
        var e2: T2? = null
        var e3: T3? = null
        var e4: T4? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(nameOptions)) {
                0 -> {
                    // A JSON null for an element fails at once with a JsonDataException, even when
                    // the type argument is nullable.
                    e0 = e0Adapter.fromJson(reader) ?: throw Util.unexpectedNull("e0", "e0", reader)
                }
                1 -> {
                    e1 = e1Adapter.fromJson(reader) ?: throw Util.unexpectedNull("e1", "e1", reader)
                }
                2 -> {
                    e2 = e2Adapter.fromJson(reader) ?: throw Util.unexpectedNull("e2", "e2", reader)
                }
                3 -> {
                    e3 = e3Adapter.fromJson(reader) ?: throw Util.unexpectedNull("e3", "e3", reader)
                }
                4 -> {
                    e4 = e4Adapter.fromJson(reader) ?: throw Util.unexpectedNull("e4", "e4", reader)
                }
                -1 -> {
                    // selectName does not consume a name it fails to match, so both name and value
                    // are skipped; in {"e0":1,"x":true} the key x is dropped here.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any element still null here was never present, e.g. e4 in an object holding only e0 to
        // e3, and raises a missing-property error.
        return Tuple5<T0, T1, T2, T3, T4>(
            e0 = e0 ?: throw Util.missingProperty("e0", "e0", reader),
            e1 = e1 ?: throw Util.missingProperty("e1", "e1", reader),
            e2 = e2 ?: throw Util.missingProperty("e2", "e2", reader),
            e3 = e3 ?: throw Util.missingProperty("e3", "e3", reader),
            e4 = e4 ?: throw Util.missingProperty("e4", "e4", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Tuple5<T0, T1, T2, T3, T4>?) {
        // A tuple is always written as an object, so null is refused; wrapping with nullSafe()
        // handles it instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("e0")
        e0Adapter.toJson(writer, value_.e0)
        writer.name("e1")
        e1Adapter.toJson(writer, value_.e1)
        writer.name("e2")
        e2Adapter.toJson(writer, value_.e2)
        writer.name("e3")
        e3Adapter.toJson(writer, value_.e3)
        writer.name("e4")
        e4Adapter.toJson(writer, value_.e4)
        writer.endObject()
    }
}
