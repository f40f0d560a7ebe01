/*
 * Converts TadaDriverInsurance to and from JSON with Moshi, handing each field to a per-type
 * adapter obtained once in the constructor. fromJson reads keys in any order into nullable locals.
 * It then builds the object through the primary constructor, or, when "interval" was absent,
 * through the Kotlin default-argument constructor, which is found by reflection and cached. toJson
 * writes all seven fields back in a fixed order.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import kr.mellevo.protocol.Interval
import java.lang.reflect.Constructor

class TadaDriverInsuranceJsonAdapter(moshi: Moshi) : JsonAdapter<TadaDriverInsurance>() {
    /**
     * selectName returns an index into this list, so the when branches 0 to 6 in fromJson depend
     * on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "requestId", "id", "productId", "price", "interval", "state", "createdAt"
    )

    /**
     * A single String adapter serves requestId, id and productId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "requestId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "price")

    private val nullableIntervalAdapter: JsonAdapter<Interval?> = moshi.adapter(Interval::class.java, emptySet(), "interval")

    private val stateAdapter: JsonAdapter<TadaDriverInsurance.State> = moshi.adapter(TadaDriverInsurance.State::class.java, emptySet(), "state")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "createdAt")

    @Volatile
    private var constructorRef: Constructor<TadaDriverInsurance>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TadaDriverInsurance)"

    override fun fromJson(reader: JsonReader): TadaDriverInsurance {
        var requestId: String? = null
        var id: String? = null
        var productId: String? = null
        var price: Int? = null
        var interval: Interval? = null
        var state: TadaDriverInsurance.State? = null
        var createdAt: Long? = null
        // Bits mark parameters that should still take their default. Every bit starts set, and bit
        // 4, interval's parameter position, is cleared once that key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field fails here at once; a field that is
                // absent fails later with missingProperty.
                0 -> requestId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("requestId", "requestId", reader)

                1 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)

                2 -> productId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("productId", "productId", reader)

                3 -> price = intAdapter.fromJson(reader) ?: throw unexpectedNull("price", "price", reader)
                4 -> {
                    // interval is the only field that accepts null, so a JSON null is stored
                    // without error.
                    interval = nullableIntervalAdapter.fromJson(reader)
                    // Example: -1 and 0xffffffef gives 0xffffffef, which matches the check below
                    // and selects the plain constructor.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> state = stateAdapter.fromJson(reader) ?: throw unexpectedNull("state", "state", reader)

                6 -> createdAt = longAdapter.fromJson(reader) ?: throw unexpectedNull("createdAt", "createdAt", reader)

                else -> {
                }
            }
        }
        reader.endObject()
        // Only "interval" has a default; when it was read, the primary constructor is used directly
        if (mask0 == 0xffffffef.toInt()) {
            return TadaDriverInsurance(
                requestId = requestId ?: throw missingProperty("requestId", "requestId", reader),
                id = id ?: throw missingProperty("id", "id", reader),
                productId = productId ?: throw missingProperty("productId", "productId", reader),
                price = price ?: throw missingProperty("price", "price", reader),
                interval = interval,
                state = state ?: throw missingProperty("state", "state", reader),
                createdAt = createdAt ?: throw missingProperty("createdAt", "createdAt", reader)
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // This is the synthetic constructor Kotlin emits for default arguments: the seven
                // properties, then the Int mask and a marker parameter.
                localConstructor = TadaDriverInsurance::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Interval::class.java, TadaDriverInsurance.State::class.java,
                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).apply {
                    // Later calls reuse this cached instance instead of repeating the reflective
                    // lookup.
                    constructorRef = this
                }
            }
            // mask0 is still -1 here, so the constructor uses the declared default for interval
            // and ignores the null passed in its slot.
            return localConstructor.newInstance(
                requestId ?: throw missingProperty("requestId", "requestId", reader),
                id ?: throw missingProperty("id", "id", reader),
                productId ?: throw missingProperty("productId", "productId", reader),
                price ?: throw missingProperty("price", "price", reader),
                interval,
                state ?: throw missingProperty("state", "state", reader),
                createdAt ?: throw missingProperty("createdAt", "createdAt", reader),
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TadaDriverInsurance?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The field names match the options list, so output read back through fromJson maps to the
        // same properties; interval goes to its adapter even when null.
        writer.beginObject()
        writer.name("requestId")
        stringAdapter.toJson(writer, value_.requestId)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("productId")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("price")
        intAdapter.toJson(writer, value_.price)
        writer.name("interval")
        nullableIntervalAdapter.toJson(writer, value_.interval)
        writer.name("state")
        stateAdapter.toJson(writer, value_.state)
        writer.name("createdAt")
        longAdapter.toJson(writer, value_.createdAt)
        writer.endObject()
    }
}
