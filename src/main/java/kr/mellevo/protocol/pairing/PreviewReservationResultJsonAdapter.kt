/*
 * Converts PreviewReservationResult to and from JSON objects with Moshi, handing each property to
 * a nested adapter taken from the Moshi instance at construction. fromJson matches names against a
 * fixed options table and records in a bitmask which defaulted properties were present. It then
 * calls the primary constructor if all were present, and otherwise a cached reflective constructor
 * that applies the class's defaults. toJson writes all seven properties in a fixed order.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PreviewReservationResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PreviewReservationResult>() {
    /**
     * selectName returns the position in this list, so chargedItems must stay at 0 through charges
     * at 6 to match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chargedItems", "paidItems",
        "chargeAmount", "totalAmount", "regulations", "insuranceId", "charges")

    /**
     * Also used for charges, which is a list of ChargedItem too.
     */
    private val nullableListOfChargedItemAdapter: JsonAdapter<List<ChargedItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ChargedItem::class.java), emptySet(), "chargedItems")

    private val nullableListOfPaidItemAdapter: JsonAdapter<List<PaidItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PaidItem::class.java), emptySet(), "paidItems")

    /**
     * Also used for totalAmount; a JSON null yields null here, which fromJson rejects.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "chargeAmount")

    private val nullableListOfReservationRegulationAdapter: JsonAdapter<List<ReservationRegulation>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ReservationRegulation::class.java), emptySet(), "regulations")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "insuranceId")

    /**
     * Caches the defaults constructor after its first lookup; concurrent first calls may each look
     * it up and store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PreviewReservationResult>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PreviewReservationResult)"

    override fun fromJson(reader: JsonReader): PreviewReservationResult {
        var chargedItems: List<ChargedItem>? = null
        var paidItems: List<PaidItem>? = null
        var chargeAmount: Int? = null
        var totalAmount: Int? = null
        var regulations: List<ReservationRegulation>? = null
        var insuranceId: String? = null
        var charges: List<ChargedItem>? = null
        // A set bit means that parameter was not read and takes its default; reading chargedItems,
        // paidItems, regulations or charges clears bit 0, 1, 4 or 6.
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
                    // An explicit JSON null still clears the bit, so null replaces the default
                    // instead of falling back to it.
                    chargedItems = nullableListOfChargedItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    paidItems = nullableListOfPaidItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // This property has no default, so a JSON null throws here and an absent key
                    // throws missingProperty after the loop.
                    chargeAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chargeAmount", "chargeAmount", reader)
                }
                3 -> {
                    totalAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalAmount", "totalAmount", reader)
                }
                4 -> {
                    regulations = nullableListOfReservationRegulationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    insuranceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("insuranceId", "insuranceId", reader)
                }
                6 -> {
                    charges = nullableListOfChargedItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffac is all ones with bits 0, 1, 4 and 6 cleared, so it matches only when all four
        // defaulted properties were seen; a body with only chargedItems leaves 0xfffffffe and
        // takes the reflective path.
        if (mask0 == 0xffffffac.toInt()) {
            // Every property with a default value was read, so the constructor can be called directly.
            return PreviewReservationResult(
                chargedItems = chargedItems,
                paidItems = paidItems,
                chargeAmount = chargeAmount ?: throw Util.missingProperty("chargeAmount", "chargeAmount", reader),
                totalAmount = totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount", reader),
                regulations = regulations,
                insuranceId = insuranceId ?: throw Util.missingProperty("insuranceId", "insuranceId", reader),
                charges = charges
            )
        }
        // The seven property types plus the Int mask and the marker select the Kotlin constructor
        // that fills defaults for set mask bits; this list must change whenever the primary
        // constructor's parameters do.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<PreviewReservationResult> = this.constructorRef ?:
            PreviewReservationResult::class.java.getDeclaredConstructor(List::class.java, List::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, List::class.java, String::class.java,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        // Required properties are checked here too, because this path runs whenever any defaulted
        // property was missing.
        return localConstructor.newInstance(
            /* chargedItems = */ chargedItems,
            /* paidItems = */ paidItems,
            /* chargeAmount = */ chargeAmount ?: throw Util.missingProperty("chargeAmount", "chargeAmount", reader),
            /* totalAmount = */ totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount", reader),
            /* regulations = */ regulations,
            /* insuranceId = */ insuranceId ?: throw Util.missingProperty("insuranceId", "insuranceId", reader),
            /* charges = */ charges,
            /* mask0 = */ mask0,
            /* constructorMarker = */ null
        )
    }

    /**
     * Null properties are still passed to the writer; whether they appear in the output depends on
     * its serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: PreviewReservationResult?) {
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
        writer.name("charges")
        nullableListOfChargedItemAdapter.toJson(writer, value_.charges)
        writer.endObject()
    }
}
