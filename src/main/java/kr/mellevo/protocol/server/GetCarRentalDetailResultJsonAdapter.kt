/*
 * Converts GetCarRentalDetailResult to and from JSON with Moshi. fromJson accepts fields in any
 * order, hands nested objects to adapters taken from the Moshi instance, and records in a bit mask
 * which defaulted fields appeared. A null or missing flag raises an error. If either nullable
 * field is absent, the class's synthetic defaults constructor is found once by reflection, cached
 * and called with the mask. toJson writes all five fields in declaration order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
    "DEPRECATION",
    "ArrayInDataClass",
    "EnumEntryName",
    "RedundantVisibilityModifier",
    "UnusedImport",
)
public class GetCarRentalDetailResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetCarRentalDetailResult>() {
    /**
     * selectName returns a name's index in this list, or -1 for any other name, so this order must
     * match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rentalItem",
            "rentalPriceItem", "ableToLostProperty", "isActiveReservation",
            "isAxaDriverInsurance")

    private val nullableRentalItemAdapter: JsonAdapter<RentalItem?> =
            moshi.adapter(RentalItem::class.java, emptySet(), "rentalItem")

    private val nullableRentalPriceItemAdapter: JsonAdapter<RentalPriceItem?> =
            moshi.adapter(RentalPriceItem::class.java, emptySet(), "rentalPriceItem")

    /**
     * This single Boolean adapter serves all three required flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "ableToLostProperty")

    /**
     * Holds the defaults constructor after the first reflective lookup so later decodes can reuse
     * it. Volatile makes a stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<GetCarRentalDetailResult>? = null

    override fun fromJson(reader: JsonReader): GetCarRentalDetailResult {
        var rentalItem: RentalItem? = null
        var rentalPriceItem: RentalPriceItem? = null
        var ableToLostProperty: Boolean? = null
        var isActiveReservation: Boolean? = null
        var isAxaDriverInsurance: Boolean? = null
        // Each set bit marks a defaulted parameter that has not been read: bit 0 is rentalItem and
        // bit 1 is rentalPriceItem. Starting at -1 marks both as missing.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    rentalItem = nullableRentalItemAdapter.fromJson(reader)
                    // Clearing bit 0 records that the key was present, even if its JSON value was
                    // null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    rentalPriceItem = nullableRentalPriceItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // A JSON null is rejected here at once, while an absent key is only caught
                    // after the object ends.
                    ableToLostProperty =
                            booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ableToLostProperty",
                                    "ableToLostProperty", reader)
                }
                3 -> {
                    isActiveReservation =
                            booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActiveReservation",
                                    "isActiveReservation", reader)
                }
                4 -> {
                    isAxaDriverInsurance =
                            booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAxaDriverInsurance",
                                    "isAxaDriverInsurance", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both low bits are cleared, so both nullable fields came from the JSON
        // and no default is needed. For example, if only rentalItem is present, mask0 stays
        // 0xfffffffe and the else branch gives rentalPriceItem its default null.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return GetCarRentalDetailResult(
                rentalItem = rentalItem,
                rentalPriceItem = rentalPriceItem,
                ableToLostProperty = ableToLostProperty ?: throw Util.missingProperty("ableToLostProperty",
                        "ableToLostProperty", reader),
                isActiveReservation = isActiveReservation ?: throw Util.missingProperty("isActiveReservation",
                        "isActiveReservation", reader),
                isAxaDriverInsurance = isAxaDriverInsurance ?: throw Util.missingProperty("isAxaDriverInsurance",
                        "isAxaDriverInsurance", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    GetCarRentalDetailResult::class.java.getDeclaredConstructor(RentalItem::class.java,
                    RentalPriceItem::class.java, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The synthetic constructor applies defaults for the parameters whose mask bits are
            // still set. The trailing null fills its marker parameter.
            return localConstructor.newInstance(
                rentalItem,
                rentalPriceItem,
                ableToLostProperty ?: throw Util.missingProperty("ableToLostProperty",
                        "ableToLostProperty", reader),
                isActiveReservation ?: throw Util.missingProperty("isActiveReservation",
                        "isActiveReservation", reader),
                isAxaDriverInsurance ?: throw Util.missingProperty("isAxaDriverInsurance",
                        "isAxaDriverInsurance", reader),
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetCarRentalDetailResult?) {
        // A null value is refused here rather than written as JSON null. Wrapping the adapter with
        // nullSafe() handles null values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rentalItem")
        // The nullable items are written like the flags, under their declared names.
        nullableRentalItemAdapter.toJson(writer, value_.rentalItem)
        writer.name("rentalPriceItem")
        nullableRentalPriceItemAdapter.toJson(writer, value_.rentalPriceItem)
        writer.name("ableToLostProperty")
        booleanAdapter.toJson(writer, value_.ableToLostProperty)
        writer.name("isActiveReservation")
        booleanAdapter.toJson(writer, value_.isActiveReservation)
        writer.name("isAxaDriverInsurance")
        booleanAdapter.toJson(writer, value_.isAxaDriverInsurance)
        writer.endObject()
    }

    /**
     * The capacity of 46 equals the length of the result,
     * GeneratedJsonAdapter(GetCarRentalDetailResult).
     */
    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("GetCarRentalDetailResult").append(')')
        }
}
