/*
 * Converts PreviewExtendReservationResult to and from a JSON object with six keys using Moshi. The
 * constructor gets one delegate adapter per property type from the given Moshi, and fromJson and
 * toJson send each key's value through these adapters. While reading, fromJson records in a
 * bitmask which of chargedItems, paidItems and regulations were present; these are the properties
 * with defaults. It calls the primary constructor when all three were read, and otherwise calls
 * the defaults-aware constructor, which is found by reflection and cached in constructorRef.
 * chargeAmount, totalAmount and insuranceId must be present and non-null, or reading fails.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PreviewExtendReservationResultJsonAdapter(moshi: Moshi) : JsonAdapter<PreviewExtendReservationResult>() {
    /**
     * Holds the defaults-aware constructor, looked up by reflection on the first read that lacks a
     * defaultable key and reused after that; concurrent first reads may each look it up, and the
     * last write is kept.
     */
    @Volatile private var constructorRef: Constructor<PreviewExtendReservationResult>? = null

    /**
     * The key order fixes the indexes that selectName returns, so the when branches in fromJson
     * depend on this exact order.
     */
    private val options = JsonReader.Options.of(
        "chargedItems", "paidItems", "chargeAmount", "totalAmount", "regulations", "insuranceId",
    )

    /**
     * The final argument names the property for the adapter's error messages; the list adapters
     * accept a JSON null and return null for it.
     */
    private val nullableListOfChargedItemAdapter: JsonAdapter<List<ChargedItem>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ChargedItem::class.java),
        emptySet(),
        "chargedItems",
    )

    private val nullableListOfPaidItemAdapter: JsonAdapter<List<PaidItem>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PaidItem::class.java),
        emptySet(),
        "paidItems",
    )

    /**
     * One Int adapter serves both chargeAmount and totalAmount; it returns null for a JSON null,
     * and fromJson turns that into an error.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "chargeAmount",
    )

    private val nullableListOfReservationRegulationAdapter: JsonAdapter<List<ReservationRegulation>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ReservationRegulation::class.java),
            emptySet(),
            "regulations",
        )

    /**
     * It returns null for a JSON null, and fromJson rejects that because insuranceId cannot be
     * null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "insuranceId",
    )

    override fun toString(): String = "GeneratedJsonAdapter(PreviewExtendReservationResult)"

    /**
     * Reads one JSON object; if a key is repeated, its last value wins.
     */
    override fun fromJson(reader: JsonReader): PreviewExtendReservationResult {
        // The required values start as null, so a key that never appeared can still be detected
        // after endObject.
        var chargedItems: List<ChargedItem>? = null
        var paidItems: List<PaidItem>? = null
        var chargeAmount: Int? = null
        var totalAmount: Int? = null
        var regulations: List<ReservationRegulation>? = null
        var insuranceId: String? = null

        // Each property with a default value clears its bit once it has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    chargedItems = nullableListOfChargedItemAdapter.fromJson(reader)
                    // 0xfffffffe clears only bit 0; the paidItems and regulations branches clear
                    // bits 1 and 4 in the same way.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    paidItems = nullableListOfPaidItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // A JSON null throws immediately, whereas a missing key is only caught after
                    // the whole object has been read.
                    chargeAmount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("chargeAmount", "chargeAmount", reader)
                }
                3 -> {
                    totalAmount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalAmount", "totalAmount", reader)
                }
                4 -> {
                    regulations = nullableListOfReservationRegulationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    insuranceId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("insuranceId", "insuranceId", reader)
                }
                -1 -> {
                    // An unknown key is consumed together with its whole value, so the reader
                    // stays positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffec is -1 with bits 0, 1 and 4 cleared, which means all three defaultable keys
        // were read and the primary constructor can take every value as read.
        if (mask0 == 0xffffffec.toInt()) {
            return PreviewExtendReservationResult(
                chargedItems = chargedItems,
                paidItems = paidItems,
                chargeAmount = chargeAmount ?: throw Util.missingProperty("chargeAmount", "chargeAmount", reader),
                totalAmount = totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount", reader),
                regulations = regulations,
                insuranceId = insuranceId ?: throw Util.missingProperty("insuranceId", "insuranceId", reader),
            )
        } else {
            // Example: if only regulations is missing, mask0 ends as 0xfffffffc, and the set bit 4
            // tells this constructor to use the default for regulations instead of the null passed
            // for it.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef
                ?: PreviewExtendReservationResult::class.java
                    .getDeclaredConstructor(
                        List::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        List::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
            // The arguments follow the declared parameter types, then the mask, then null for the
            // marker parameter; a missing required value still throws missingProperty before the
            // call.
            return localConstructor.newInstance(
                chargedItems,
                paidItems,
                chargeAmount ?: throw Util.missingProperty("chargeAmount", "chargeAmount", reader),
                totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount", reader),
                regulations,
                insuranceId ?: throw Util.missingProperty("insuranceId", "insuranceId", reader),
                mask0,
                null,
            )
        }
    }

    /**
     * Writes all six keys in a fixed order whatever their values; null lists are handed to the
     * nullable adapters unchanged.
     */
    override fun toJson(writer: JsonWriter, value_: PreviewExtendReservationResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chargedItems")
        nullableListOfChargedItemAdapter.toJson(writer, value_.chargedItems)
        writer.name("paidItems")
        nullableListOfPaidItemAdapter.toJson(writer, value_.paidItems)
        writer.name("chargeAmount")
        intAdapter.toJson(writer, value_.chargeAmount)
        writer.name("totalAmount")
        intAdapter.toJson(writer, value_.totalAmount)
        writer.name("regulations")
        nullableListOfReservationRegulationAdapter.toJson(writer, value_.regulations)
        writer.name("insuranceId")
        stringAdapter.toJson(writer, value_.insuranceId)
        writer.endObject()
    }
}
