/*
 * Reads and writes PreviewChangeReservationResult as a JSON object with six named fields, using a
 * Moshi adapter for each field type. fromJson matches keys against a fixed name table and skips
 * unknown keys. It also records in a bit mask which of the three list fields were present. When
 * all three appeared it calls the constructor directly; otherwise it calls, through reflection,
 * the Kotlin constructor that fills absent parameters from their defaults, and caches that
 * constructor across calls. toJson writes the same six names in the same order as the table.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for serializing and deserializing [PreviewChangeReservationResult] objects.
 */
class PreviewChangeReservationResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PreviewChangeReservationResult>() {

    /**
     * The position of each name is the index selectName returns, so this order must match the when
     * branches in fromJson. It also follows constructor parameter order, which is why regulations,
     * the fifth name, clears bit 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "chargedItems",
        "paidItems",
        "chargeAmount",
        "totalAmount",
        "regulations",
        "insuranceId"
    )

    private val nullableListOfChargedItemAdapter: JsonAdapter<List<ChargedItem>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ChargedItem::class.java),
            emptySet(),
            "chargedItems"
        )
    private val nullableListOfPaidItemAdapter: JsonAdapter<List<PaidItem>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PaidItem::class.java),
            emptySet(),
            "paidItems"
        )
    /**
     * One Int adapter serves both chargeAmount and totalAmount.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "chargeAmount"
    )
    private val nullableListOfReservationRegulationAdapter: JsonAdapter<List<ReservationRegulation>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ReservationRegulation::class.java),
            emptySet(),
            "regulations"
        )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "insuranceId"
    )

    @Volatile
    private var constructorRef: Constructor<PreviewChangeReservationResult>? = null

    override fun fromJson(reader: JsonReader): PreviewChangeReservationResult {
        var chargedItems: List<ChargedItem>? = null
        var paidItems: List<PaidItem>? = null
        var chargeAmount: Int? = null
        var totalAmount: Int? = null
        var regulations: List<ReservationRegulation>? = null
        var insuranceId: String? = null
        // All 32 bits start set. Each defaultable field that is present clears the bit at its
        // parameter index (chargedItems 0, paidItems 1, regulations 4), and any bit still set
        // later asks the constructor for that parameter's default.
        var constructorMask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for a key not in options without consuming it, so both
                    // the name and its value are skipped to keep the reader aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null still clears the bit, so the field becomes null rather
                    // than taking its default.
                    chargedItems = nullableListOfChargedItemAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xfffffffe.toInt()
                }

                1 -> {
                    paidItems = nullableListOfPaidItemAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xfffffffd.toInt()
                }

                2 -> {
                    // chargeAmount is a required non-null Int, so a JSON null fails here with
                    // unexpectedNull. An absent key is caught only after the loop, with
                    // missingProperty.
                    chargeAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "chargeAmount",
                        "chargeAmount",
                        reader
                    )
                    Unit
                }
                3 -> {
                    totalAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "totalAmount",
                        "totalAmount",
                        reader
                    )
                    Unit
                }
                4 -> {
                    regulations = nullableListOfReservationRegulationAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xffffffef.toInt()
                }
                5 -> {
                    insuranceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "insuranceId",
                        "insuranceId",
                        reader
                    )
                    Unit
                }
                else -> Unit
            }
        }
        reader.endObject()
        // 0xffffffec has exactly bits 0, 1 and 4 clear, so this holds only when chargedItems,
        // paidItems and regulations were all present and no defaults are needed.
        if (constructorMask == 0xffffffec.toInt()) {
            return PreviewChangeReservationResult(
                chargedItems = chargedItems,
                paidItems = paidItems,
                chargeAmount = chargeAmount ?: throw Util.missingProperty(
                    "chargeAmount",
                    "chargeAmount",
                    reader
                ),
                totalAmount = totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount", reader),
                regulations = regulations,
                insuranceId = insuranceId
                    ?: throw Util.missingProperty("insuranceId", "insuranceId", reader)
            )
        }
        // Example: JSON with chargedItems and regulations but no paidItems gives -1 & 0xfffffffe &
        // 0xffffffef = 0xffffffee. Bit 1 stays set, so the reflected constructor takes paidItems
        // from its default. The extra Int and marker parameter types select Kotlin's defaults
        // constructor.
        @Suppress("RemoveExplicitTypeArguments")
        val localConstructorRef = constructorRef
            ?: PreviewChangeReservationResult::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { constructorRef = it }
        // The required fields are checked again because this path also needs them. The mask goes
        // in the Int slot, and the trailing null fills the marker parameter.
        return localConstructorRef.newInstance(
            chargedItems,
            paidItems,
            chargeAmount ?: throw Util.missingProperty("chargeAmount", "chargeAmount", reader),
            totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount", reader),
            regulations,
            insuranceId ?: throw Util.missingProperty("insuranceId", "insuranceId", reader),
            constructorMask,
            null
        )
    }
    /**
     * Null input throws instead of writing JSON null; wrapping the adapter with nullSafe() handles
     * that case. All six names are always written, and whether a null list appears as null or is
     * dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: PreviewChangeReservationResult?) {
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

    override fun toString(): String = "GeneratedJsonAdapter(PreviewChangeReservationResult)"
}
