/*
 * Reads and writes GetCarClassDetailResult as a JSON object whose only known key, "carClass", is
 * handed to a nullable CarClassDetail adapter. While reading, a bitmask notes whether that key
 * appeared. If it did, the data class is built directly; if not, a reflectively found
 * default-argument constructor is used and cached so that the default for carClass applies.
 * Unknown keys are skipped.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetCarClassDetailResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetCarClassDetailResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of("carClass")

    private val nullableCarClassDetailAdapter: JsonAdapter<CarClassDetail?> =
        moshi.adapter(CarClassDetail::class.java, emptySet(), "carClass")

    /**
     * Starts null and is filled on the first read that needs defaults; Volatile makes the cached
     * value visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<GetCarClassDetailResult>? = null

    override fun fromJson(reader: JsonReader): GetCarClassDetailResult {
        var mutCarClass: CarClassDetail? = null
        // Bits left set tell the synthetic constructor which parameters take their default values.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                0 -> {
                    mutCarClass = nullableCarClassDetailAdapter.fromJson(reader)
                    // Clearing bit 0 turns -1 into -2 (0xfffffffe), which records that carClass
                    // was supplied even when its JSON value was null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                    continue
                }
            }
        }
        reader.endObject()

        // Example: {"carClass":null} leaves the mask at -2 and takes this branch with null, while
        // {} keeps it at -1 and falls through to the reflective path.
        if (mask0 == 0xfffffffe.toInt()) {
            return GetCarClassDetailResult(
                carClass = mutCarClass,
            )
        }
        // The third parameter type is the marker class Kotlin appends to default-argument
        // constructors, and the int before it carries the mask.
        val localConstructor: Constructor<GetCarClassDetailResult> = this.constructorRef
            ?: GetCarClassDetailResult::class.java.getDeclaredConstructor(CarClassDetail::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        // Passing the mask with bit 0 still set tells the constructor to ignore the null in
        // mutCarClass and use the declared default.
        return localConstructor.newInstance(
            mutCarClass,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetCarClassDetailResult?) {
        // Null input fails at once; wrapping the adapter with nullSafe handles null before it
        // reaches this method.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carClass")
        nullableCarClassDetailAdapter.toJson(writer, value_.carClass)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(GetCarClassDetailResult)"
}
