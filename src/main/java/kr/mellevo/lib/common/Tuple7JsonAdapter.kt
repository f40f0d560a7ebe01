/*
 * Converts a seven-element tuple to and from a JSON object keyed e0 through e6, handing each
 * element to a Moshi adapter resolved from the matching entry of the type array. The constructor
 * checks the array and resolves all seven adapters once. fromJson accepts keys in any order and
 * builds the tuple only after the object closes, while toJson always writes keys in index order.
 */
package kr.mellevo.lib.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class Tuple7JsonAdapter<T0, T1, T2, T3, T4, T5, T6>(
    moshi: Moshi,
    types: Array<Type>,
) : JsonAdapter<Tuple7<T0, T1, T2, T3, T4, T5, T6>>() {
    init {
        // This check comes before the adapter fields, so it runs first. A shorter array would
        // otherwise fail with an index error during adapter lookup, and a longer one would have
        // its extra types ignored.
        require(types.size == 7) {
            "TypeVariable mismatch: Expecting 7 types for generic type variables [T0, T1, T2, T3, T4, T5, T6], but received ${types.size}"
        }
    }

    /**
     * The order of these names fixes the indices selectName returns, so it must match the branches
     * in fromJson: e0 gives 0 and e6 gives 6.
     */
    private val options = JsonReader.Options.of(
        "e0", "e1", "e2", "e3", "e4",
        "e5", "e6",
    )

    private val e0Adapter = moshi.adapter<T0>(
        types[0],
        emptySet(), "e0",
    )
    private val e1Adapter = moshi.adapter<T1>(
        types[1],
        emptySet(), "e1",
    )
    private val e2Adapter = moshi.adapter<T2>(
        types[2],
        emptySet(), "e2",
    )
    private val e3Adapter = moshi.adapter<T3>(
        types[3],
        emptySet(), "e3",
    )
    private val e4Adapter = moshi.adapter<T4>(
        types[4],
        emptySet(), "e4",
    )
    private val e5Adapter = moshi.adapter<T5>(
        types[5],
        emptySet(), "e5",
    )
    private val e6Adapter = moshi.adapter<T6>(
        types[6],
        emptySet(), "e6",
    )

    override fun toString(): String = "GeneratedJsonAdapter(Tuple7)"

    override fun fromJson(reader: JsonReader): Tuple7<T0, T1, T2, T3, T4, T5, T6> {
        // Null here means the key has not been seen yet. JSON nulls are rejected during reading,
        // so a null left after the loop always means the key was absent.
        var e0: T0? = null
        var e1: T1? = null
        var e2: T2? = null
        var e3: T3? = null
        var e4: T4? = null
        var e5: T5? = null
        var e6: T6? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Example: for {"e2":5,"x":1}, e2 yields 2 and its value is read, while x yields -1
            // and its name and value are skipped. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                // A JSON null for any element is rejected, even when the element type itself is
                // nullable.
                0 -> e0 = e0Adapter.fromJson(reader) ?: throw Util.unexpectedNull("e0", "e0", reader)
                1 -> e1 = e1Adapter.fromJson(reader) ?: throw Util.unexpectedNull("e1", "e1", reader)
                2 -> e2 = e2Adapter.fromJson(reader) ?: throw Util.unexpectedNull("e2", "e2", reader)
                3 -> e3 = e3Adapter.fromJson(reader) ?: throw Util.unexpectedNull("e3", "e3", reader)
                4 -> e4 = e4Adapter.fromJson(reader) ?: throw Util.unexpectedNull("e4", "e4", reader)
                5 -> e5 = e5Adapter.fromJson(reader) ?: throw Util.unexpectedNull("e5", "e5", reader)
                6 -> e6 = e6Adapter.fromJson(reader) ?: throw Util.unexpectedNull("e6", "e6", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing keys are reported only after the whole object has been consumed, naming the
        // first absent element in index order.
        return Tuple7(
            e0 = e0 ?: throw Util.missingProperty("e0", "e0", reader),
            e1 = e1 ?: throw Util.missingProperty("e1", "e1", reader),
            e2 = e2 ?: throw Util.missingProperty("e2", "e2", reader),
            e3 = e3 ?: throw Util.missingProperty("e3", "e3", reader),
            e4 = e4 ?: throw Util.missingProperty("e4", "e4", reader),
            e5 = e5 ?: throw Util.missingProperty("e5", "e5", reader),
            e6 = e6 ?: throw Util.missingProperty("e6", "e6", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Tuple7<T0, T1, T2, T3, T4, T5, T6>?) {
        // A null tuple is refused rather than written as JSON null, and the nullSafe wrapper is
        // the way to allow it.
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
        writer.name("e5")
        e5Adapter.toJson(writer, value_.e5)
        writer.name("e6")
        e6Adapter.toJson(writer, value_.e6)
        writer.endObject()
    }
}
