/*
 * Reads a JSON object whose only known key is "memo" into AddCarReturnMemoResult and writes it
 * back. While reading, fromJson records in a bit mask whether "memo" appeared. When it did,
 * fromJson calls the ordinary constructor. When it did not, fromJson looks up the synthetic
 * defaults constructor by reflection, caches it in constructorRef and passes it the mask, so that
 * the class's own default fills memo. The toJson method writes the "memo" name and lets the nested
 * adapter write the value.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.server.CarReturnMemo

/**
 * [AddCarReturnMemoResult] 용으로 생성된 [JsonAdapter] 입니다.
 */
class AddCarReturnMemoResultJsonAdapter(moshi: Moshi) : JsonAdapter<AddCarReturnMemoResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("memo")
    /**
     * A JSON null here yields memo = null, and bit 0 is still cleared, so an explicit null
     * overrides the class default.
     */
    private val nullableCarReturnMemoAdapter: JsonAdapter<CarReturnMemo?> = moshi.adapter<CarReturnMemo?>(
        CarReturnMemo::class.java, emptySet(), "memo",
    )

    /**
     * The field is volatile so that a constructor found on one thread is seen by the others. A
     * race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AddCarReturnMemoResult>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AddCarReturnMemoResult)"

    override fun fromJson(reader: JsonReader): AddCarReturnMemoResult {
        // All bits start set (-1). Bit 0 stands for memo, and a set bit means "use the default".
        var mask0 = -1
        var memo: CarReturnMemo? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "memo" and -1 for any name not in options.
            when (reader.selectName(options)) {
                0 -> {
                    memo = nullableCarReturnMemoAdapter.fromJson(reader)
                    // 읽은 속성의 비트를 지워 기본값을 쓰지 않도록 표시합니다.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, when memo was read, -1 and 0xfffffffe gives 0xfffffffe (-2), which takes
        // this fast path. When memo was absent, mask0 stays -1 and the reflective path runs.
        if (mask0 == 0xfffffffe.toInt()) {
            return AddCarReturnMemoResult(memo = memo)
        }
        // 빠진 속성은 기본값 생성자를 통해 채웁니다.
        val localConstructor: Constructor<AddCarReturnMemoResult> = this.constructorRef
            ?: AddCarReturnMemoResult::class.java.getDeclaredConstructor(
                CarReturnMemo::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // memo is null if it was absent. Bit 0 of mask0 tells the synthetic constructor to
        // substitute the declared default. The final null fills the marker parameter.
        return localConstructor.newInstance(memo, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: AddCarReturnMemoResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("memo")
        nullableCarReturnMemoAdapter.toJson(writer, value_.memo)

        writer.endObject()
    }
}
