/*
 * Converts SubscriptionProductView to and from JSON objects with Moshi. fromJson matches each key
 * against a fixed option table and hands the value to a shared string, int or list adapter. It
 * then builds the result through the primary constructor, or, when "benefits" never appeared,
 * through a defaults constructor found by reflection and cached in constructorRef. toJson writes
 * the same seven keys in a fixed order. On read, six keys are required and must not be null; only
 * "benefits" may be null or absent.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class SubscriptionProductViewJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionProductView>() {

    /**
     * Key order here fixes the indexes that selectName returns: 0 is productId and 6 is benefits,
     * so renaming or reordering an entry must be matched in the when branches.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("productId", "name", "pricePrefix", "price", "partialPricePrefix", "partialPrice", "benefits")

    /**
     * All four string fields share this one string adapter, whatever field name the lookup
     * carries.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "productId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "price")

    /**
     * Resolves List<SubscriptionProductBenefitView> as a parameterized type, so each element goes
     * through that class's own adapter.
     */
    private val nullableListOfSubscriptionProductBenefitViewAdapter: JsonAdapter<List<SubscriptionProductBenefitView>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SubscriptionProductBenefitView::class.java), emptySet(),
                    "benefits")

    /**
     * Holds the defaults constructor after its first lookup; it is volatile so that a reference
     * stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<SubscriptionProductView>? = null

    override fun fromJson(reader: JsonReader): SubscriptionProductView {
        // Bit 6 is cleared once "benefits" has been read; otherwise the synthetic
        // default constructor supplies its default value.
        var localMask = -1
        reader.beginObject()

        var productId: String? = null
        var name: String? = null
        var pricePrefix: String? = null
        var price: Int? = null
        var partialPricePrefix: String? = null
        var partialPrice: Int? = null
        var benefits: List<SubscriptionProductBenefitView>? = null
        // Keys may come in any order, and a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed, both name and value, so extra fields in the JSON
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required field throws at once, naming the field and the
                    // reader path, rather than waiting for the missing-field check.
                    productId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("productId", "productId", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                }
                2 -> {
                    pricePrefix = stringAdapter.fromJson(reader) ?: throw unexpectedNull("pricePrefix", "pricePrefix",
                            reader)
                }
                3 -> {
                    price = intAdapter.fromJson(reader) ?: throw unexpectedNull("price", "price", reader)
                }
                4 -> {
                    partialPricePrefix = stringAdapter.fromJson(reader) ?: throw unexpectedNull("partialPricePrefix",
                            "partialPricePrefix", reader)
                }
                5 -> {
                    partialPrice = intAdapter.fromJson(reader) ?: throw unexpectedNull("partialPrice", "partialPrice", reader)
                }
                6 -> {
                    // An explicit null is kept and still clears the bit, so {"benefits": null}
                    // yields null rather than the default.
                    benefits = nullableListOfSubscriptionProductBenefitViewAdapter.fromJson(reader)
                    localMask = localMask and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // If every bit except bit 6 is still set, benefits was read and every argument is known,
        // so the primary constructor is called directly; a required field absent from the JSON
        // throws missingProperty here.
        if (localMask == 0xffffffbf.toInt()) {
            return SubscriptionProductView(productId ?: throw missingProperty("productId", "productId", reader), name ?: throw
            missingProperty("name", "name", reader), pricePrefix ?: throw missingProperty("pricePrefix", "pricePrefix", reader),
                    price ?: throw missingProperty("price", "price", reader), partialPricePrefix ?: throw
                    missingProperty("partialPricePrefix", "partialPricePrefix", reader), partialPrice ?: throw
                    missingProperty("partialPrice", "partialPrice", reader), benefits)
        } else {
            // Here benefits was never seen and the mask is still -1, so the reflective path passes
            // the mask and lets the constructor fill benefits in itself.
            val localConstructor: Constructor<SubscriptionProductView>? = constructorRef
            constructorRef =
                    if (localConstructor == null) {
                        // The defaults constructor takes the seven fields plus an Int mask and a
                        // marker parameter; Int::class.javaPrimitiveType matches the primitive int
                        // parameters.
                        val constructor =
                                SubscriptionProductView::class.java.getDeclaredConstructor(
                                        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                                        String::class.java, Int::class.javaPrimitiveType, List::class.java,
                                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        this.constructorRef = constructor
                        constructor
                    } else {
                        localConstructor
                    }
            // Required fields are checked in parameter order, so the first missing one is the one
            // reported; benefits goes in as null and is replaced through the mask.
            return constructorRef!!.newInstance(
                    productId ?: throw missingProperty("productId", "productId", reader),
                    name ?: throw missingProperty("name", "name", reader),
                    pricePrefix ?: throw missingProperty("pricePrefix", "pricePrefix", reader),
                    price ?: throw missingProperty("price", "price", reader),
                    partialPricePrefix ?: throw missingProperty("partialPricePrefix", "partialPricePrefix", reader),
                    partialPrice ?: throw missingProperty("partialPrice", "partialPrice", reader),
                    benefits, localMask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionProductView?) {
        // Null values are rejected here; callers that need them wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, in the same order as options, and benefits is written
        // even when it holds null.
        writer.beginObject()
        writer.name("productId")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("pricePrefix")
        stringAdapter.toJson(writer, value_.pricePrefix)
        writer.name("price")
        intAdapter.toJson(writer, value_.price)
        writer.name("partialPricePrefix")
        stringAdapter.toJson(writer, value_.partialPricePrefix)
        writer.name("partialPrice")
        intAdapter.toJson(writer, value_.partialPrice)
        writer.name("benefits")
        nullableListOfSubscriptionProductBenefitViewAdapter.toJson(writer, value_.benefits)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SubscriptionProductView)"
    }
}
