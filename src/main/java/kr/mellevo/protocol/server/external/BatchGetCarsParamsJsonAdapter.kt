/*
 * Converts BatchGetCarsParams to and from JSON objects with the keys carNumbers and carIds, and
 * both values go through one shared list-of-strings adapter. While reading, a bit mask records
 * which keys appeared. If both appeared, the plain constructor is called; otherwise a reflected
 * defaults constructor receives the mask, so missing fields take their declared defaults. Writing
 * always emits both keys and rejects a null object.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BatchGetCarsParamsJsonAdapter(moshi: Moshi) : JsonAdapter<BatchGetCarsParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("carNumbers", "carIds")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "carNumbers")
    /**
     * The reflected constructor is looked up on first need and reused afterwards; concurrent first
     * calls may each look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<BatchGetCarsParams>? = null

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("BatchGetCarsParams").append(')') }

    override fun fromJson(reader: JsonReader): BatchGetCarsParams {
        // All bits set means every property is still missing; bit 0 stands for carNumbers and bit
        // 1 for carIds.
        var mask0 = -1
        var carNumbers: List<String>? = null
        var carIds: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    carNumbers = nullableListOfStringAdapter.fromJson(reader)
                    // Clearing the bit records the key as present even when its JSON value is
                    // null, so an explicit null overrides the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    carIds = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // The plain constructor runs only when both bits are cleared. For example,
        // {"carIds":["a"]} alone leaves the mask at 0xfffffffd with bit 0 still set, so the else
        // path gives carNumbers its default.
        return if (mask0 == 0xfffffffc.toInt()) {
            BatchGetCarsParams(
                carNumbers = carNumbers,
                carIds = carIds
            )
        } else {
            // Some properties were absent: use the synthetic defaults constructor with the presence mask.
            @Suppress("UNCHECKED_CAST")
            (this.constructorRef ?:
                    BatchGetCarsParams::class.java.getDeclaredConstructor(List::class.java, List::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                                    this.constructorRef = it }).newInstance(
                    carNumbers,
                    carIds,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BatchGetCarsParams?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carNumbers")
        nullableListOfStringAdapter.toJson(writer, value_.carNumbers)
        writer.name("carIds")
        nullableListOfStringAdapter.toJson(writer, value_.carIds)
        writer.endObject()
    }
}
