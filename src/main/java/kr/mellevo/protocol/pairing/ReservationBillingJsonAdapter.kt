/*
 * Reads and writes ReservationBilling as a JSON object with the keys insuranceId and cardId, and
 * passes each value to the StringValue adapter taken from the given Moshi. While reading, a bit
 * mask records which keys appeared. A full mask calls the plain constructor. Any other mask goes
 * through a cached reflective constructor that fills in defaults.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.StringValue

public class ReservationBillingJsonAdapter(moshi: Moshi) : JsonAdapter<ReservationBilling>() {
    /**
     * The index order fixes the selectName cases: 0 is insuranceId, 1 is cardId, and -1 is any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("insuranceId", "cardId")

    private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
        moshi.adapter(StringValue::class.java, emptySet(), "insuranceId")

    @Volatile
    private var constructorRef: Constructor<ReservationBilling>? = null

    override fun fromJson(reader: JsonReader): ReservationBilling {
        // Every bit starts set; bit 0 stands for insuranceId and bit 1 for cardId, and a bit that
        // stays set marks a key that was never read.
        var mask0 = -1
        var insuranceId: StringValue? = null
        var cardId: StringValue? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    insuranceId = nullableStringValueAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // still counts as supplied.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    cardId = nullableStringValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Example: reading both keys gives -1 and ~1 and ~2, which is 0xfffffffc; reading only
        // cardId leaves 0xfffffffd and takes the path below.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ReservationBilling(
                insuranceId = insuranceId,
                cardId = cardId
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<ReservationBilling> = this.constructorRef ?:
            ReservationBilling::class.java.getDeclaredConstructor(StringValue::class.java, StringValue::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        // The bits still set in mask0 tell this constructor which parameters get their declared
        // default.
        return localConstructor.newInstance(
            insuranceId,
            cardId,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReservationBilling?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("insuranceId")
        nullableStringValueAdapter.toJson(writer, value_.insuranceId)
        writer.name("cardId")
        nullableStringValueAdapter.toJson(writer, value_.cardId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReservationBilling)"
}
