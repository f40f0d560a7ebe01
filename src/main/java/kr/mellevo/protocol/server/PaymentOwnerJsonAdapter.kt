/*
 * Reads and writes PaymentOwner as a JSON object with optional "corporation" and "individual"
 * keys, passing each nested object to an adapter taken from the given Moshi. While reading,
 * fromJson records in a bit mask which keys appeared. When both appeared it calls the primary
 * constructor; otherwise it calls the Kotlin defaults constructor, found by reflection, so absent
 * properties keep their declared defaults. That constructor is looked up once and cached in a
 * volatile field.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentOwnerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentOwner>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "corporation",
        "individual",
    )
    private val nullableCorporationAdapter: JsonAdapter<PaymentOwner.Corporation?> = moshi.adapter(
        PaymentOwner.Corporation::class.java,
        emptySet(),
        "corporation",
    )
    private val nullableIndividualAdapter: JsonAdapter<PaymentOwner.Individual?> = moshi.adapter(
        PaymentOwner.Individual::class.java,
        emptySet(),
        "individual",
    )

    override fun toString(): String = "GeneratedJsonAdapter(PaymentOwner)"

    override fun fromJson(reader: JsonReader): PaymentOwner {
        var corporation: PaymentOwner.Corporation? = null
        var individual: PaymentOwner.Individual? = null
        // Bit mask of properties still at their defaults; cleared as each one is read
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other key, whose name and
            // value are then skipped.
            when (reader.selectName(options)) {
                0 -> {
                    corporation = nullableCorporationAdapter.fromJson(reader)
                    // Clears bit 0; with both keys read the mask becomes -1 and ~1 and ~2, which
                    // is 0xfffffffc.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    individual = nullableIndividualAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If only "individual" came, the mask is 0xfffffffe, and its set bit 0 tells the defaults
        // constructor to use corporation's default.
        return if (mask0 == 0xfffffffc.toInt()) {
            PaymentOwner(corporation, individual)
        } else {
            val constructor = constructorRef ?: PaymentOwner::class.java.getDeclaredConstructor(
                PaymentOwner.Corporation::class.java, PaymentOwner.Individual::class.java,
                kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker parameter.
            constructor.newInstance(corporation, individual, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PaymentOwner?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("corporation")
        nullableCorporationAdapter.toJson(writer, value_.corporation)
        writer.name("individual")
        nullableIndividualAdapter.toJson(writer, value_.individual)
        writer.endObject()
    }

    /**
     * Concurrent first reads may each look up the constructor; they store the same one.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentOwner>? = null
}
