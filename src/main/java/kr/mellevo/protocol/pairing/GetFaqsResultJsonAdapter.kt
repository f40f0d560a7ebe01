/*
 * Converts GetFaqsResult to and from a JSON object with the keys "faqs" and "nextToken", handing
 * each value to a nested Moshi adapter. fromJson records which keys appeared in a bitmask. If both
 * appeared, it calls the primary constructor directly. Otherwise it passes the values and the mask
 * to the defaults constructor, looked up once by reflection and cached. toJson always writes both
 * keys, whatever their values.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.StringValue

class GetFaqsResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetFaqsResult>() {

    /**
     * The position of each name here is the index selectName returns, so 0 is "faqs" and 1 is
     * "nextToken".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("faqs", "nextToken")

    /**
     * The type is built as MutableList<Faq>, and the adapter is nullable, so a JSON null for
     * "faqs" is accepted.
     */
    private val nullableListOfFaqAdapter: JsonAdapter<List<Faq>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            Faq::class.java
        ), emptySet(),
        "faqs"
    )

    private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
        moshi.adapter(StringValue::class.java, emptySet(), "nextToken")

    /**
     * The reflective constructor is filled in on first use; the volatile field lets other threads
     * see it, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GetFaqsResult>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("GetFaqsResult").append(')')
    }

    override fun fromJson(reader: JsonReader): GetFaqsResult {
        var faqs: List<Faq>? = null
        var nextToken: StringValue? = null
        // Each property found in the JSON clears its bit; set bits mean "use the default value"
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    faqs = this.nullableListOfFaqAdapter.fromJson(reader)
                    // Clears bit 0 even when the value read is null, because an explicit null
                    // still counts as present.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    nextToken = this.nullableStringValueAdapter.fromJson(reader)
                    // Clears bit 1 for "nextToken".
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown keys are consumed with their values so parsing can continue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has bits 0 and 1 cleared, so both keys were seen; for {"faqs":[]}, the mask
        // stays 0xfffffffe and the code falls through.
        if (mask0 == 0xfffffffc.toInt()) {
            return GetFaqsResult(
                faqs = faqs,
                nextToken = nextToken
            )
        }
        // The Kotlin defaults constructor takes the fields, then the mask, then a marker; it
        // substitutes the default for each parameter whose bit is still set.
        val localConstructor: Constructor<GetFaqsResult> = this.constructorRef
            ?: GetFaqsResult::class.java.getDeclaredConstructor(
                List::class.java,
                StringValue::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The marker slot is always passed null.
        return localConstructor.newInstance(faqs, nextToken, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: GetFaqsResult?) {
        if (value_ == null) {
            // Null is rejected here; callers must wrap the adapter with nullSafe() to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("faqs")
        this.nullableListOfFaqAdapter.toJson(writer, value_.faqs)
        writer.name("nextToken")
        this.nullableStringValueAdapter.toJson(writer, value_.nextToken)
        writer.endObject()
    }
}
