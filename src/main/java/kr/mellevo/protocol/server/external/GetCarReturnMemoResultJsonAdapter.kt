/*
 * Reads and writes GetCarReturnMemoResult as a JSON object with an optional memo field, and hands
 * the memo itself to Moshi's CarReturnMemo adapter. When reading, a bit mask records whether memo
 * appeared, so an absent key falls back to the Kotlin default value.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

import java.lang.reflect.Constructor

import kr.mellevo.protocol.server.CarReturnMemo

public class GetCarReturnMemoResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetCarReturnMemoResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("memo")

    private val nullableCarReturnMemoAdapter: JsonAdapter<CarReturnMemo?> =
        moshi.adapter(CarReturnMemo::class.java, emptySet(), "memo")

    /**
     * Caches the reflective defaults constructor. If two calls both find it unset, each may look
     * it up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<GetCarReturnMemoResult>? = null

    public override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("GetCarReturnMemoResult").append(')') }

    public override fun fromJson(reader: JsonReader): GetCarReturnMemoResult {
        var memo: CarReturnMemo? = null
        // All bits start set. While bit 0 stays set, memo has not been seen and its default should
        // apply.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    memo = nullableCarReturnMemoAdapter.fromJson(reader)
                    // Bit 0 is cleared even when the value is JSON null, so {"memo":null} counts
                    // as present.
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
        // For example, {"memo":{...}} leaves mask0 at -2 and uses the normal constructor. {}
        // leaves mask0 at -1 and takes the reflective path.
        return if (mask0 == 0xfffffffe.toInt()) {
            GetCarReturnMemoResult(
                memo = memo
            )
        } else {
            val localConstructor: Constructor<GetCarReturnMemoResult> =
                this.constructorRef ?: GetCarReturnMemoResult::class.java.getDeclaredConstructor(
                        CarReturnMemo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // The arguments are the memo, the mask saying which parameters take their defaults,
            // and a null marker that matches this constructor's signature.
            localConstructor.newInstance(
                memo,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, `value_`: GetCarReturnMemoResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("memo")
        nullableCarReturnMemoAdapter.toJson(writer, value_.memo)
        writer.endObject()
    }
}
