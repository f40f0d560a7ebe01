/*
 * Converts PreviewRentalChargeResult to and from JSON with Moshi. fromJson reads the known names
 * into locals and records in a bitmask whether the defaulted charges property appeared. It then
 * builds the result with the primary constructor if charges appeared, or otherwise with the cached
 * reflective default-arguments constructor. toJson writes both fields in a fixed order and
 * includes charges even when it is null.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PreviewRentalChargeResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PreviewRentalChargeResult>() {
    /**
     * The order of these names sets what selectName returns: 0 for charges, 1 for totalAmount, and
     * -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("charges", "totalAmount")

    private val nullableListOfChargedItemAdapter: JsonAdapter<List<ChargedItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ChargedItem::class.java), emptySet(), "charges")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalAmount")

    @Volatile
    private var constructorRef: Constructor<PreviewRentalChargeResult>? = null

    override fun fromJson(reader: JsonReader): PreviewRentalChargeResult? {
        var charges: List<ChargedItem>? = null
        var totalAmount: Int? = null
        // Bit 0 stays set until charges is read, and a set bit tells the synthetic constructor to
        // apply the default. Starting at -1 means all bits are set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    charges = nullableListOfChargedItemAdapter.fromJson(reader)
                    // An explicit JSON null for charges still clears bit 0, so the null is kept
                    // rather than replaced by the default.
                    mask0 = mask0 and 0xfffffffeL.toInt()
                }
                // A JSON null for totalAmount fails here, while a missing key fails later as a
                // missing property.
                1 -> totalAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalAmount", "totalAmount", reader)
            }
        }
        reader.endObject()
        // Every optional property was present: the primary constructor is enough
        return if (mask0 == 0xfffffffeL.toInt()) {
            PreviewRentalChargeResult(
                charges = charges,
                totalAmount = totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount", reader)
            )
        } else {
            // The synthetic constructor fills in defaults for the properties whose mask bit is still set
            val localConstructor: Constructor<PreviewRentalChargeResult> = this.constructorRef ?: PreviewRentalChargeResult::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: {"totalAmount":500} leaves mask0 at -1, so the default for charges is
            // applied and 500 is passed through. The trailing null fills the marker parameter, and
            // the constructor lookup is done once and then kept in constructorRef.
            localConstructor.newInstance(
                charges,
                totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PreviewRentalChargeResult?) {
        if (value_ == null) {
            // Null values are rejected, so callers that need null output must wrap this adapter
            // with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // charges is always written, as JSON null when the list is null.
        writer.name("charges")
        nullableListOfChargedItemAdapter.toJson(writer, value_.charges)
        writer.name("totalAmount")
        intAdapter.toJson(writer, value_.totalAmount)
        writer.endObject()
    }

    /**
     * Returns a label naming the target type, used when the adapter is printed.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("PreviewRentalChargeResult").append(')')
    }
}
