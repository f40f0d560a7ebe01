/*
 * Converts PreviewRentalPriceResult to and from JSON objects, delegating each property to an
 * adapter obtained from the Moshi instance at construction. fromJson reads fields into locals by
 * their index in the options table and records in a bit mask which defaulted properties appeared.
 * It then builds the result with the plain constructor, or with the cached reflective defaults
 * constructor when any defaulted property was absent.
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

class PreviewRentalPriceResultJsonAdapter(moshi: Moshi) : JsonAdapter<PreviewRentalPriceResult>() {
    /**
     * selectName returns indices in this order and the when branches in fromJson match them, so
     * reordering the names would route values to the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("chargedItems", "paidItems", "chargeAmount", "discountTag",
            "totalAmount")

    private val nullableListOfChargedItemAdapter: JsonAdapter<List<ChargedItem>?> =
        moshi.adapter<List<ChargedItem>?>(Types.newParameterizedType(List::class.java,
            ChargedItem::class.java), emptySet(), "chargedItems")

    private val nullableListOfPaidItemAdapter: JsonAdapter<List<PaidItem>?> =
        moshi.adapter<List<PaidItem>?>(Types.newParameterizedType(List::class.java,
            PaidItem::class.java), emptySet(), "paidItems")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "chargeAmount")

    private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
        moshi.adapter(StringValue::class.java, emptySet(), "discountTag")

    /**
     * Filled by fromJson the first time a defaulted property is absent, so the reflective lookup
     * is not repeated on later calls.
     */
    @Volatile
    private var constructorRef: Constructor<PreviewRentalPriceResult>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("PreviewRentalPriceResult").append(')')
    }

    override fun fromJson(reader: JsonReader): PreviewRentalPriceResult {
        var chargedItems: List<ChargedItem>? = null
        var paidItems: List<PaidItem>? = null
        var chargeAmount: Int? = null
        var discountTag: StringValue? = null
        var totalAmount: Int? = null
        // Starts with every bit set; reading chargedItems, paidItems or discountTag clears bit 0,
        // 1 or 3, even when the JSON value is null, while bits 2 and 4, for the required Int
        // properties, stay set.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are consumed along with their values, so the loop moves on
                    // instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    chargedItems = nullableListOfChargedItemAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    paidItems = nullableListOfPaidItemAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    // An explicit JSON null throws here, while an absent key leaves the local null
                    // and is reported as missing only after the object ends.
                    chargeAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "chargeAmount", "chargeAmount", reader)
                }
                3 -> {
                    discountTag = nullableStringValueAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    totalAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "totalAmount", "totalAmount", reader)
                }
            }
        }
        reader.endObject()
        // 0xfffffff4 is -1 with bits 0, 1 and 3 cleared, meaning all three defaulted properties
        // were present; if only paidItems were absent, mask would be 0xfffffff6 and the defaults
        // path below is taken.
        if (mask == 0xfffffff4.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PreviewRentalPriceResult(
                chargedItems = chargedItems,
                paidItems = paidItems,
                chargeAmount = chargeAmount
                    ?: throw Util.missingProperty("chargeAmount", "chargeAmount", reader),
                discountTag = discountTag,
                totalAmount = totalAmount
                    ?: throw Util.missingProperty("totalAmount", "totalAmount", reader)
            )
        }
        // Some parameters with defaults are missing, use the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<PreviewRentalPriceResult> =
            this.constructorRef ?:
            PreviewRentalPriceResult::class.java.getDeclaredConstructor(List::class.java,
                List::class.java, Int::class.javaPrimitiveType, StringValue::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The mask is passed through so that each defaulted parameter whose bit is still set gets
        // its default instead of the value given; bits 2 and 4 are not consulted because those
        // parameters have no default.
        return localConstructor.newInstance(
            chargedItems,
            paidItems,
            chargeAmount ?: throw Util.missingProperty("chargeAmount", "chargeAmount", reader),
            discountTag,
            totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount", reader),
            mask,
            /* DefaultConstructorMarker */ null
        )
    }

    override fun toJson(writer: JsonWriter, value_: PreviewRentalPriceResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each property is emitted in declaration order, and null values go through the nullable
        // adapters rather than being skipped here.
        writer.beginObject()
        writer.name("chargedItems")
        nullableListOfChargedItemAdapter.toJson(writer, value_.chargedItems)
        writer.name("paidItems")
        nullableListOfPaidItemAdapter.toJson(writer, value_.paidItems)
        writer.name("chargeAmount")
        intAdapter.toJson(writer, value_.chargeAmount)
        writer.name("discountTag")
        nullableStringValueAdapter.toJson(writer, value_.discountTag)
        writer.name("totalAmount")
        intAdapter.toJson(writer, value_.totalAmount)
        writer.endObject()
    }
}
