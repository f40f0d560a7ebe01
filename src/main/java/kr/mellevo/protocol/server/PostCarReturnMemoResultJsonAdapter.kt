/*
 * Reads and writes PostCarReturnMemoResult as a JSON object with a single "memo" key, and hands
 * the memo value to Moshi's adapter for CarReturnMemo. fromJson records which keys were seen in a
 * bit mask. When memo is present, it calls the primary constructor directly. Otherwise it uses
 * reflection to call the defaults constructor, which it looks up once and caches, so the data
 * class default applies.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PostCarReturnMemoResultJsonAdapter(moshi: Moshi) : JsonAdapter<PostCarReturnMemoResult>() {
    /**
     * Volatile so that a constructor looked up on one thread is visible to others; if two threads
     * race, both just repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PostCarReturnMemoResult>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("memo")

    private val nullableCarReturnMemoAdapter: JsonAdapter<CarReturnMemo?> =
        moshi.adapter(CarReturnMemo::class.java, emptySet(), "memo")

    override fun toString(): String = "GeneratedJsonAdapter(PostCarReturnMemoResult)"

    override fun fromJson(reader: JsonReader): PostCarReturnMemoResult {
        reader.beginObject()
        var mask0 = -1
        var memo: CarReturnMemo? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    memo = nullableCarReturnMemoAdapter.fromJson(reader)
                    // Clear bit 0: "memo" was present
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                else -> {
                    // Keys other than memo are skipped along with their values, so extra fields in
                    // the payload do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: for {"memo":{...}} the mask becomes 0xfffffffe and this fast path runs; for {}
        // the mask stays -1, and the set bit 0 tells the defaults constructor to use memo's
        // default.
        if (mask0 == 0xfffffffe.toInt()) {
            return PostCarReturnMemoResult(
                memo = memo
            )
        }
        // Absent fields take their defaults through the synthetic defaults constructor
        val localConstructor: Constructor<PostCarReturnMemoResult> = this.constructorRef
            ?: PostCarReturnMemoResult::class.java.getDeclaredConstructor(
                CarReturnMemo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter in the defaults constructor's signature.
        return localConstructor.newInstance(memo, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: PostCarReturnMemoResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("memo")
        nullableCarReturnMemoAdapter.toJson(writer, value_.memo)
        writer.endObject()
    }
}
