/*
 * Reads and writes GetCarRentalProductsResult as a JSON object with the keys products and
 * nextToken. fromJson records in a bit mask which keys appeared. When both keys appeared it calls
 * the constructor directly. When a key is missing it calls the Kotlin defaults constructor through
 * reflection, so the missing field gets its declared default. That constructor is looked up once
 * and then cached.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.StringValue
import java.lang.reflect.Constructor

class GetCarRentalProductsResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetCarRentalProductsResult>() {
    /**
     * The index in this list is what selectName returns, so 0 means products and 1 means
     * nextToken.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("products",
        "nextToken")

    private val nullableListOfCarRentalProductSummaryAdapter:
            JsonAdapter<List<CarRentalProductSummary>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
        CarRentalProductSummary::class.java), emptySet(), "products")

    private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
            moshi.adapter(StringValue::class.java, emptySet(), "nextToken")

    @Volatile
    private var constructorRef: Constructor<GetCarRentalProductsResult>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GetCarRentalProductsResult)"

    override fun fromJson(reader: JsonReader): GetCarRentalProductsResult {
        var products: List<CarRentalProductSummary>? = null
        var nextToken: StringValue? = null
        // Each set bit marks a parameter that still takes its default: bit 0 is products and bit 1
        // is nextToken.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    products = nullableListOfCarRentalProductSummaryAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    nextToken = nullableStringValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing both bits gives 0xfffffffc. Example: JSON holding only products leaves the mask
        // at 0xfffffffe, and the set bit 1 tells the defaults constructor to use the default for
        // nextToken. An explicit JSON null still clears its bit.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return GetCarRentalProductsResult(
                products = products,
                nextToken = nextToken
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
        GetCarRentalProductsResult::class.java.getDeclaredConstructor(List::class.java,
                StringValue::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
            return localConstructor.newInstance(
                products,
                nextToken,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetCarRentalProductsResult?) {
        // A null value is refused, so the adapter must be wrapped with nullSafe to accept one.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        nullableListOfCarRentalProductSummaryAdapter.toJson(writer, value_.products)
        writer.name("nextToken")
        nullableStringValueAdapter.toJson(writer, value_.nextToken)
        writer.endObject()
    }
}
