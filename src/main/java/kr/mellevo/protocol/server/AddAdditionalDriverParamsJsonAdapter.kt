/*
 * Reads and writes AddAdditionalDriverParams as a JSON object with "carRentalId" and "email" keys.
 * fromJson loops over the object's names, maps each through the options table to a field index,
 * reads the value with one shared String adapter, and skips unknown names. Both fields must be
 * present and non-null before the object is built. toJson writes them back in the same key order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * This is a generated subclass of [JsonAdapter] for [AddAdditionalDriverParams].
 */
public class AddAdditionalDriverParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddAdditionalDriverParams>() {
    /**
     * Index 0 maps to carRentalId and index 1 to email, and the when branches in fromJson rely on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("carRentalId", "email")

    /**
     * One String adapter serves both fields, since they share a type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "carRentalId")

    public override fun toString(): String = "GeneratedJsonAdapter(AddAdditionalDriverParams)"

    public override fun fromJson(reader: JsonReader): AddAdditionalDriverParams {
        // Both locals start null, so a missing key can be caught after the loop.
        var carRentalId: String? = null
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for this key throws at once, before the other keys are
                // read.
                0 -> carRentalId = stringAdapter.fromJson(reader) ?: throw
                        unexpectedNull("carRentalId", "carRentalId", reader)
                // A duplicate email key keeps only the last value read.
                1 -> email = stringAdapter.fromJson(reader) ?: throw unexpectedNull("email", "email",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown value is skipped whole, even when it is a nested object or
                    // array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each field is checked separately. For example, {"carRentalId":"r1"} throws
        // missingProperty for email.
        return AddAdditionalDriverParams(
            carRentalId = carRentalId ?: throw missingProperty("carRentalId", "carRentalId", reader),
            email = email ?: throw missingProperty("email", "email", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: AddAdditionalDriverParams?): Unit {
        // Writing a null value throws unless the adapter is wrapped with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order, carRentalId and then email.
        writer.beginObject()
        writer.name("carRentalId")
        stringAdapter.toJson(writer, value_.carRentalId)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}
