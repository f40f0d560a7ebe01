/*
 * Converts PayUnpaidParams to and from a JSON object with Moshi. fromJson reads keys in any order,
 * skips unknown names and records in a bitmask which defaulted parameters appeared, while toJson
 * always writes both keys. The cached reflective constructor is only needed when carRentalId is
 * absent, so that its default applies.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PayUnpaidParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayUnpaidParams>() {

    /**
     * Indexes here match the when branches in fromJson, with 0 for carRentalId and 1 for cardId,
     * while unmatched names give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("carRentalId", "cardId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "carRentalId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "cardId")

    @Volatile
    private var constructorRef: Constructor<PayUnpaidParams>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PayUnpaidParams)"

    override fun fromJson(reader: JsonReader): PayUnpaidParams {
        var carRentalId: String? = null
        var cardId: String? = null
        // Bit 0 stays set while carRentalId is absent, so its default value is used.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    carRentalId = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0, turning -1 into 0xfffffffe, which marks carRentalId as
                    // supplied even when its JSON value is null.
                    mask = mask and 0xfffffffe.toInt()
                }
                // An explicit null for cardId is rejected here, while a missing cardId is reported
                // after the loop, and a repeated key keeps the last value.
                1 -> cardId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardId",
                        "cardId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted parameters were present, so the primary constructor is called directly, as
        // for {"carRentalId":null,"cardId":"c1"}.
        if (mask == 0xfffffffe.toInt()) {
            return PayUnpaidParams(
                carRentalId = carRentalId,
                cardId = cardId ?: throw Util.missingProperty("cardId", "cardId", reader)
            )
        } else {
            // A default is needed, since {"cardId":"c1"} leaves mask at -1, and Kotlin's defaults
            // constructor takes that mask plus a marker and substitutes null for carRentalId.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    PayUnpaidParams::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                carRentalId,
                cardId ?: throw Util.missingProperty("cardId", "cardId", reader),
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PayUnpaidParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is written even when the value is null, and whether a null appears in the output
        // depends on the writer's serializeNulls setting.
        writer.name("carRentalId")
        nullableStringAdapter.toJson(writer, value_.carRentalId)

        writer.name("cardId")
        stringAdapter.toJson(writer, value_.cardId)

        writer.endObject()
    }
}
