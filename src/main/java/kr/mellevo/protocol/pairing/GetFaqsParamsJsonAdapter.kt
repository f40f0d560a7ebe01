/*
 * Converts GetFaqsParams to and from JSON with Moshi. Reading matches each name by index, hands
 * the value to a nested adapter and clears that field's bit in a mask. If both fields were seen,
 * it calls the constructor directly; otherwise it uses a defaults constructor found by reflection
 * and cached. Writing emits both names even when a value is null, leaving nulls to the nested
 * adapters.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.Int32Value
import kr.mellevo.protocol.StringValue

class GetFaqsParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetFaqsParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("limit", "nextToken")

    private val nullableInt32ValueAdapter: JsonAdapter<Int32Value?> = moshi.adapter(Int32Value::class.java,
            emptySet(), "limit")

    private val nullableStringValueAdapter: JsonAdapter<StringValue?> = moshi.adapter(StringValue::class.java,
            emptySet(), "nextToken")

    @Volatile
    private var constructorRef: Constructor<GetFaqsParams>? = null

    override fun fromJson(reader: JsonReader): GetFaqsParams {
        var limit: Int32Value? = null
        var nextToken: StringValue? = null
        // The mask starts with all bits set. Bit 0 stands for limit and bit 1 for nextToken, and a
        // bit still set tells the defaults constructor to use that field's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    limit = nullableInt32ValueAdapter.fromJson(reader)
                    // Clears bit 0, so -1 becomes 0xfffffffe (-2).
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    nextToken = nullableStringValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // All properties were present, so no defaults are needed.
        if (mask0 == 0xfffffffc.toInt()) {
            return GetFaqsParams(limit, nextToken)
        }
        // The volatile field is read once into a local, so concurrent first calls may each look up
        // the constructor.
        val localConstructor: Constructor<GetFaqsParams>? = constructorRef
        return if (localConstructor == null) {
            val constructor = GetFaqsParams::class.java.getDeclaredConstructor(Int32Value::class.java,
                    StringValue::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
            // The trailing null fills the constructor-marker parameter.
            constructor.newInstance(limit, nextToken, mask0, null)
        } else {
            localConstructor.newInstance(limit, nextToken, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetFaqsParams?) {
        // A null value must go through a nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("limit")
        nullableInt32ValueAdapter.toJson(writer, value_.limit)
        writer.name("nextToken")
        nullableStringValueAdapter.toJson(writer, value_.nextToken)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("GetFaqsParams").append(')')
    }
}
