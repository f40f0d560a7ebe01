/*
 * Converts AddMellevoMemoParams to and from a JSON object with the keys memoTable and mellevoMemo,
 * handing each value to an adapter taken from the Moshi instance. fromJson keeps a bitmask of
 * whether mellevoMemo appeared. If it did, fromJson calls the two-argument constructor directly.
 * If it did not, fromJson reflectively calls the synthetic defaults constructor so the declared
 * default applies. That constructor is looked up on first need and cached in a volatile field
 * shared by all later calls.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class AddMellevoMemoParamsJsonAdapter(moshi: Moshi) : JsonAdapter<AddMellevoMemoParams>() {
    /**
     * The position in this list is what selectName returns: 0 for memoTable and 1 for mellevoMemo.
     */
    private val options = JsonReader.Options.of("memoTable", "mellevoMemo")

    private val memoTableAdapter: JsonAdapter<MemoTable> = moshi.adapter<MemoTable>(
        MemoTable::class.java,
        emptySet(), "memoTable",
    )

    /**
     * Filled lazily by fromJson; concurrent first calls may each do the reflective lookup, and
     * each finds the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<AddMellevoMemoParams>? = null

    private val nullableMellevoMemoAdapter: JsonAdapter<MellevoMemo?> = moshi.adapter<MellevoMemo?>(
        MellevoMemo::class.java,
        emptySet(), "mellevoMemo",
    )

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("AddMellevoMemoParams").append(')')
    }

    override fun fromJson(reader: JsonReader): AddMellevoMemoParams {
        // Bit 1 cleared means mellevoMemo appeared in the JSON, even as null. For example, -1 with
        // bit 1 cleared is 0xfffffffd.
        var mask0 = -1
        var memoTable: MemoTable? = null
        var mellevoMemo: MellevoMemo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    memoTable = memoTableAdapter.fromJson(reader)
                    // memoTable is non-nullable, so an explicit JSON null fails here with the
                    // property and JSON names rather than later at construction.
                    if (memoTable == null) {
                        throw Util.unexpectedNull("memoTable", "memoTable", reader)
                    }
                }
                1 -> {
                    mellevoMemo = nullableMellevoMemoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        // memoTable can still be null here if its key never appeared, in which case both branches
        // below throw missingProperty.
        reader.endObject()
        // If mellevoMemo was absent, bit 1 is still set, and the synthetic constructor takes
        // mellevoMemo from its declared default.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AddMellevoMemoParams(memoTable ?: throw Util.missingProperty("memoTable", "memoTable", reader), mellevoMemo)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: AddMellevoMemoParams::class.java.getDeclaredConstructor(
                MemoTable::class.java,
                MellevoMemo::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter, and mask0 tells
            // the constructor which parameters take their defaults.
            return localConstructor.newInstance(
                memoTable ?: throw Util.missingProperty("memoTable", "memoTable", reader),
                mellevoMemo,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AddMellevoMemoParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("memoTable")
        memoTableAdapter.toJson(writer, value_.memoTable)
        writer.name("mellevoMemo")
        nullableMellevoMemoAdapter.toJson(writer, value_.mellevoMemo)
        writer.endObject()
    }
}
