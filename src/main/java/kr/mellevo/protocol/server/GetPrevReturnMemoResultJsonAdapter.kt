/*
 * Converts GetPrevReturnMemoResult to and from a JSON object with a single "prevCarReturnMemo"
 * key, handing the memo value itself to the CarReturnMemo adapter taken from the Moshi instance.
 * While reading, a bit mask records whether the key appeared. If it did, the primary constructor
 * is called. If not, a cached synthetic constructor is used so the class applies its own default.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class GetPrevReturnMemoResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetPrevReturnMemoResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("prevCarReturnMemo")

    private val nullableCarReturnMemoAdapter: JsonAdapter<CarReturnMemo?> =
            moshi.adapter(CarReturnMemo::class.java, emptySet(), "prevCarReturnMemo")

    @Volatile
    private var constructorRef: Constructor<GetPrevReturnMemoResult>? = null

    override fun toJson(writer: JsonWriter, value_: GetPrevReturnMemoResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("prevCarReturnMemo")
        // The key is written even when the memo is null; how a null memo appears in the output is
        // left to nullableCarReturnMemoAdapter.
        nullableCarReturnMemoAdapter.toJson(writer, value_.prevCarReturnMemo)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): GetPrevReturnMemoResult {
        var prevCarReturnMemo: CarReturnMemo? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is the only known key; if it occurs twice, the later value wins.
            when (reader.selectName(options)) {
                0 -> {
                    prevCarReturnMemo = nullableCarReturnMemoAdapter.fromJson(reader)
                    // Bit 0 cleared marks the property as supplied, so -1 becomes 0xfffffffe,
                    // meaning no parameter needs its default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was read, so the primary constructor can be used directly.
        if (mask0 == 0xfffffffe.toInt()) {
            return GetPrevReturnMemoResult(prevCarReturnMemo = prevCarReturnMemo)
        }
        // The reflective lookup runs only while the volatile cache is null, and later calls reuse
        // the stored constructor.
        val localConstructor: Constructor<GetPrevReturnMemoResult>? = this.constructorRef
        return if (localConstructor == null) {
            val constructor: Constructor<GetPrevReturnMemoResult> =
                    GetPrevReturnMemoResult::class.java.getDeclaredConstructor(CarReturnMemo::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = constructor
            // Here the key was absent, so the mask is still -1 and the memo is null. The
            // constructor therefore applies the declared default, and the trailing null fills the
            // marker parameter.
            constructor.newInstance(prevCarReturnMemo, mask0, null)
        } else {
            localConstructor.newInstance(prevCarReturnMemo, mask0, null)
        }
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("GetPrevReturnMemoResult").append(')')
    }
}
