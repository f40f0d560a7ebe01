/*
 * Moshi adapter for DisagreeTermsResult that reads the single termsAgreement key through a nested
 * OwnerTermsAgreement adapter and ignores all other keys. fromJson tracks in a bitmask whether the
 * key appeared: if it did, the public constructor is called, and if not, a constructor found by
 * reflection that applies defaults is used and cached in constructorRef. toJson always emits the
 * termsAgreement name.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DisagreeTermsResultJsonAdapter(moshi: Moshi) : JsonAdapter<DisagreeTermsResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of("termsAgreement")

    /**
     * Obtained once when the adapter is built and reused for both reading and writing the nested
     * agreement.
     */
    private val nullableOwnerTermsAgreementAdapter: JsonAdapter<OwnerTermsAgreement?> =
        moshi.adapter(OwnerTermsAgreement::class.java, emptySet(), "termsAgreement")

    @Volatile
    private var constructorRef: Constructor<DisagreeTermsResult>? = null

    override fun toString(): String = "GeneratedJsonAdapter(DisagreeTermsResult)"

    override fun fromJson(reader: JsonReader): DisagreeTermsResult {
        reader.beginObject()
        var termsAgreement: OwnerTermsAgreement? = null
        // Bit 0 is cleared once termsAgreement has been read
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    termsAgreement = nullableOwnerTermsAgreementAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"termsAgreement":null} leaves mask0 at 0xfffffffe and takes this branch with
        // null, while {} keeps mask0 at -1 and goes to the defaults constructor.
        if (mask0 == 0xfffffffe.toInt()) {
            return DisagreeTermsResult(
                termsAgreement
            )
        } else {
            // Missing fields fall back to the defaults via the synthetic constructor
            val localConstructor = constructorRef ?: DisagreeTermsResult::class.java.getDeclaredConstructor(OwnerTermsAgreement::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply { constructorRef = this }
            return localConstructor.newInstance(
                termsAgreement,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DisagreeTermsResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("termsAgreement")
        nullableOwnerTermsAgreementAdapter.toJson(writer, value_.termsAgreement)
        writer.endObject()
    }
}
