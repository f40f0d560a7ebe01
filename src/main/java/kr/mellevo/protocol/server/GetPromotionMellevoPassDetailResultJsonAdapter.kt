/*
 * Converts JSON objects to and from GetPromotionMellevoPassDetailResult using Moshi. fromJson
 * matches each key against the options table and reads it with the adapter for that field. It
 * records in mask0 whether firstAmount appeared. It then calls the constructor directly, or, when
 * firstAmount was absent, calls a default-arguments constructor that is looked up once by
 * reflection and cached in constructorRef. toJson writes all four fields in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.Int32Value

/**
 * Moshi adapter for GetPromotionMellevoPassDetailResult. saleTimeDescription, nextPayDay and amount
 * must be present and non-null. firstAmount may be absent or null.
 */
class GetPromotionMellevoPassDetailResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetPromotionMellevoPassDetailResult>() {
    /**
     * The indices returned by selectName follow this order: 0 is saleTimeDescription, 1 is
     * nextPayDay, 2 is firstAmount and 3 is amount, so the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("saleTimeDescription", "nextPayDay", "firstAmount", "amount")

    /**
     * Both saleTimeDescription and nextPayDay use this adapter, for reading and for writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "saleTimeDescription",
    )

    private val nullableInt32ValueAdapter: JsonAdapter<Int32Value?> = moshi.adapter(
        Int32Value::class.java,
        emptySet(),
        "firstAmount",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "amount")

    @Volatile
    private var constructorRef: Constructor<GetPromotionMellevoPassDetailResult>? = null

    override fun toString(): String = StringBuilder(55)
        .apply {
            append("GeneratedJsonAdapter(").append("GetPromotionMellevoPassDetailResult").append(')')
        }.toString()

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): GetPromotionMellevoPassDetailResult {
        var saleTimeDescription: String? = null

        var nextPayDay: String? = null

        var firstAmount: Int32Value? = null

        var amount: Int? = null

        // A cleared bit marks a parameter with a default value that was present in the JSON.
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
                    // An explicit JSON null fails here with unexpectedNull. A key that is absent
                    // is only reported after the loop, by missingProperty.
                    saleTimeDescription = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("saleTimeDescription", "saleTimeDescription", reader)
                }

                1 -> {
                    nextPayDay = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("nextPayDay", "nextPayDay", reader)
                }

                2 -> {
                    // A JSON null is accepted and kept as null. Clearing bit 2 records that the
                    // key was present, so the value that was read, including null, is used instead
                    // of the default.
                    firstAmount = nullableInt32ValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    // A JSON null for amount throws here rather than leaving the field unset.
                    amount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("amount", "amount", reader)
                }
            }
        }
        reader.endObject()
        // If firstAmount was read, mask0 is -1 and 0xfffffffb, which equals 0xfffffffb, so the
        // ordinary constructor is used. If it was absent, mask0 stays -1 and the reflective path
        // below runs.
        if (mask0 == 0xfffffffb.toInt()) {
            return GetPromotionMellevoPassDetailResult(
                saleTimeDescription = saleTimeDescription ?: throw Util.missingProperty(
                    "saleTimeDescription",
                    "saleTimeDescription",
                    reader,
                ),
                nextPayDay = nextPayDay ?: throw Util.missingProperty("nextPayDay", "nextPayDay", reader),
                firstAmount = firstAmount,
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            )
        }
        // Absent defaulted parameters are filled in by the synthetic default-arguments constructor.
        val localConstructor: Constructor<GetPromotionMellevoPassDetailResult> = this.constructorRef
            ?: GetPromotionMellevoPassDetailResult::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int32Value::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The required fields still throw missingProperty if they are absent. amount is unboxed
        // into the first primitive int slot. mask0 fills the second int slot and tells the
        // constructor which defaults to apply, and null fills the marker slot.
        return localConstructor.newInstance(
            saleTimeDescription ?: throw Util.missingProperty(
                "saleTimeDescription",
                "saleTimeDescription",
                reader,
            ),
            nextPayDay ?: throw Util.missingProperty("nextPayDay", "nextPayDay", reader),
            firstAmount,
            amount ?: throw Util.missingProperty("amount", "amount", reader),
            mask0,
            null,
        )
    }

    /**
     * Every field is written on each call, whichever keys were present when the object was read.
     */
    override fun toJson(writer: JsonWriter, value_: GetPromotionMellevoPassDetailResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("saleTimeDescription")
        stringAdapter.toJson(writer, value_.saleTimeDescription)
        writer.name("nextPayDay")
        stringAdapter.toJson(writer, value_.nextPayDay)
        writer.name("firstAmount")
        nullableInt32ValueAdapter.toJson(writer, value_.firstAmount)
        writer.name("amount")
        intAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }
}
