/*
 * Converts Tuple6 values to and from a JSON object keyed e0 through e5. Moshi resolves one element
 * adapter per entry of the six-entry type array. Reading collects fields in whatever order they
 * arrive and checks for missing ones only after the closing brace. Writing emits every key in
 * index order.
 */
package kr.mellevo.lib.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class Tuple6JsonAdapter<T0, T1, T2, T3, T4, T5>(moshi: Moshi, types: Array<out Type>) : JsonAdapter<Tuple6<T0, T1, T2, T3, T4, T5>>() {
    init {
        // This block precedes the adapter fields, so a short array such as one with five types
        // fails here rather than at types[5].
        require(types.size == 6) {
            "TypeVariable mismatch: Expecting 6 types for generic type variables [T0, T1, T2, T3, T4, T5], but received ${types.size}"
        }
    }
    /**
     * Option indexes map to the when branches in fromJson, so reordering these names would route
     * values to the wrong elements.
     */
    private val nameOptions: JsonReader.Options = JsonReader.Options.of("e0", "e1", "e2", "e3", "e4", "e5")
    /**
     * No qualifier annotations are passed, so a type argument's plain adapter is always used.
     */
    private val e0Adapter: JsonAdapter<T0> = moshi.adapter(types[0], emptySet(), "e0")
    private val e1Adapter: JsonAdapter<T1> = moshi.adapter(types[1], emptySet(), "e1")
    private val e2Adapter: JsonAdapter<T2> = moshi.adapter(types[2], emptySet(), "e2")
    private val e3Adapter: JsonAdapter<T3> = moshi.adapter(types[3], emptySet(), "e3")
    private val e4Adapter: JsonAdapter<T4> = moshi.adapter(types[4], emptySet(), "e4")
    private val e5Adapter: JsonAdapter<T5> = moshi.adapter(types[5], emptySet(), "e5")

    override fun toString(): String = "GeneratedJsonAdapter(Tuple6)"

    override fun fromJson(reader: JsonReader): Tuple6<T0, T1, T2, T3, T4, T5> {
        // Null marks a key not yet seen; each holder is checked once after the object ends, and a
        // duplicate key keeps its last value.
        var e0: T0? = null
        var e1: T1? = null
        var e2: T2? = null
        var e3: T3? = null
        var e4: T4? = null
        var e5: T5? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(nameOptions)) {
                0 -> {
                    // JSON null is never accepted for an element, so a Tuple6 read from JSON holds
                    // no null elements.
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
                5 -> {
                    e5 = e5Adapter.fromJson(reader) ?: throw Util.unexpectedNull("e5", "e5", reader)
                }
                -1 -> {
                    // An unmatched name is still unread after selectName, so it is skipped first
                    // and then its value, e.g. the nested object in "extra":{"a":1}.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must come before construction so that the reader sits past the closing brace
        // when a missing-property error is built.
        reader.endObject()
        // With the input {"e0":1,"e1":2,"e2":3,"e3":4,"e4":5}, e5 stays null and construction
        // throws for e5.
        return Tuple6<T0, T1, T2, T3, T4, T5>(
            e0 = e0 ?: throw Util.missingProperty("e0", "e0", reader),
            e1 = e1 ?: throw Util.missingProperty("e1", "e1", reader),
            e2 = e2 ?: throw Util.missingProperty("e2", "e2", reader),
            e3 = e3 ?: throw Util.missingProperty("e3", "e3", reader),
            e4 = e4 ?: throw Util.missingProperty("e4", "e4", reader),
            e5 = e5 ?: throw Util.missingProperty("e5", "e5", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Tuple6<T0, T1, T2, T3, T4, T5>?) {
        // Writing null directly is rejected; a nullSafe() wrapper writes JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys always go out as e0 to e5 in order, and fromJson reads them back in any order.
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
        writer.endObject()
    }
}
