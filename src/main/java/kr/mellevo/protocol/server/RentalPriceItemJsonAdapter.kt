/*
 * Reads and writes RentalPriceItem as a JSON object with six named properties, using Moshi
 * adapters for the nested ChargedItems, the PaidItem list, the three Int amounts and the CardType.
 * fromJson matches each name against a fixed options table and records in a bit mask which of the
 * two nullable properties appeared. When both appeared it calls the ordinary constructor;
 * otherwise it calls a cached reflective constructor that receives the mask. toJson writes all six
 * names in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RentalPriceItemJsonAdapter(moshi: Moshi) : JsonAdapter<RentalPriceItem>() {
    @Volatile
    private var constructorRef: Constructor<RentalPriceItem>? = null

    /**
     * The position of each name here is the index selectName returns, so the numbered branches in
     * fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "chargedItems",
        "paidItems",
        "chargedAmount",
        "paidAmount",
        "unpaidAmount",
        "cardType"
    )
    private val nullableChargedItemsAdapter: JsonAdapter<ChargedItems?> =
        moshi.adapter(ChargedItems::class.java, emptySet(), "chargedItems")
    private val nullableListOfPaidItemAdapter: JsonAdapter<List<PaidItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PaidItem::class.java), emptySet(),
            "paidItems")
    /**
     * One Int adapter serves all three amount properties.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "chargedAmount")
    private val cardTypeAdapter: JsonAdapter<RentalPriceItem.CardType> =
        moshi.adapter(RentalPriceItem.CardType::class.java, emptySet(), "cardType")

    override fun fromJson(reader: JsonReader): RentalPriceItem {
        reader.beginObject()
        // Bits left set mark properties that were absent, so their defaults are used.
        var mask = -1
        // A null here also means the name has not been seen yet; the four required values are
        // checked only after the object ends.
        var chargedItems: ChargedItems? = null
        var paidItems: List<PaidItem>? = null
        var chargedAmount: Int? = null
        var paidAmount: Int? = null
        var unpaidAmount: Int? = null
        var cardType: RentalPriceItem.CardType? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    chargedItems = nullableChargedItemsAdapter.fromJson(reader)
                    // Clears bit 0 even when the JSON value is null, since only the presence of
                    // the name matters; a repeated name overwrites the earlier value.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    paidItems = nullableListOfPaidItemAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    // An explicit JSON null for a required amount fails at once with
                    // unexpectedNull, unlike an absent name, which fails later with
                    // missingProperty.
                    chargedAmount =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chargedAmount",
                                "chargedAmount", reader)
                }
                3 -> {
                    paidAmount =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paidAmount",
                                "paidAmount", reader)
                }
                4 -> {
                    unpaidAmount =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unpaidAmount",
                                "unpaidAmount", reader)
                }
                5 -> {
                    cardType =
                        cardTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardType",
                                "cardType", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both nullable properties were seen, so bits 0 and 1 are cleared and -1 has become
        // 0xfffffffc; with only chargedItems present the mask would be 0xfffffffe and the
        // reflective path below would run.
        if (mask == 0xfffffffc.toInt()) {
            return RentalPriceItem(
                    chargedItems = chargedItems,
                    paidItems = paidItems,
                    chargedAmount = chargedAmount ?: throw Util.missingProperty("chargedAmount",
                            "chargedAmount", reader),
                    paidAmount = paidAmount ?: throw Util.missingProperty("paidAmount", "paidAmount",
                            reader),
                    unpaidAmount = unpaidAmount ?: throw Util.missingProperty("unpaidAmount",
                            "unpaidAmount", reader),
                    cardType = cardType ?: throw Util.missingProperty("cardType", "cardType",
                            reader)
            )
        }
        // The parameter list is the six properties followed by an Int mask and the marker type
        // Kotlin adds to constructors with default arguments; the lookup happens once and is then
        // reused.
        val localConstructor: Constructor<RentalPriceItem> = this.constructorRef
            ?: RentalPriceItem::class.java.getDeclaredConstructor(
                ChargedItems::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                RentalPriceItem.CardType::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Required properties still throw missingProperty on this path; the trailing null fills
        // the marker parameter.
        return localConstructor.newInstance(
                chargedItems,
                paidItems,
                chargedAmount ?: throw Util.missingProperty("chargedAmount", "chargedAmount",
                        reader),
                paidAmount ?: throw Util.missingProperty("paidAmount", "paidAmount", reader),
                unpaidAmount ?: throw Util.missingProperty("unpaidAmount", "unpaidAmount",
                        reader),
                cardType ?: throw Util.missingProperty("cardType", "cardType", reader),
                mask,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: RentalPriceItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes every property in the options order, handing chargedItems and paidItems to their
        // nullable adapters even when they are null.
        writer.beginObject()
        writer.name("chargedItems")
        nullableChargedItemsAdapter.toJson(writer, value_.chargedItems)
        writer.name("paidItems")
        nullableListOfPaidItemAdapter.toJson(writer, value_.paidItems)
        writer.name("chargedAmount")
        intAdapter.toJson(writer, value_.chargedAmount)
        writer.name("paidAmount")
        intAdapter.toJson(writer, value_.paidAmount)
        writer.name("unpaidAmount")
        intAdapter.toJson(writer, value_.unpaidAmount)
        writer.name("cardType")
        cardTypeAdapter.toJson(writer, value_.cardType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RentalPriceItem)"
}
