/*
 * Moshi adapter that reads and writes AgreeTermsResult as an object with one termsAgreement
 * member, handing the member value to the OwnerTermsAgreement adapter that Moshi supplies. While
 * reading, a bit mask records whether the member appeared; when it did not, the Kotlin default is
 * applied through the constructor that takes defaults.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class AgreeTermsResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AgreeTermsResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("termsAgreement")
    private val nullableOwnerTermsAgreementAdapter: JsonAdapter<OwnerTermsAgreement?> =
        moshi.adapter(OwnerTermsAgreement::class.java, emptySet(), "termsAgreement")

    @Volatile
    private var constructorRef: Constructor<AgreeTermsResult>? = null

    override fun fromJson(reader: JsonReader): AgreeTermsResult {
        // Each set bit marks a parameter that still needs its default; all ones means none was
        // read yet.
        var mask0 = -1
        var termsAgreement: OwnerTermsAgreement? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    termsAgreement = nullableOwnerTermsAgreementAdapter.fromJson(reader)
                    // Clearing bit 0 marks termsAgreement as given, even when the JSON value was
                    // null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"termsAgreement":null} leaves -2 and calls the constructor directly, while {}
        // leaves -1 and takes the reflective path.
        if (mask0 == 0xfffffffe.toInt()) {
            return AgreeTermsResult(termsAgreement)
        } else {
            // The constructor that takes defaults (value, mask, marker) is looked up once and
            // cached; if two threads race, the lookup simply runs twice.
            val localConstructor = constructorRef
                ?: AgreeTermsResult::class.java.getDeclaredConstructor(
                    /* p1 = */ OwnerTermsAgreement::class.java,
                    /* p2 = */ Int::class.javaPrimitiveType,
                    /* p3 = */ Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                    .also { constructorRef = it }
            // Because bit 0 is still set, the constructor ignores the null passed here and applies
            // the declared default.
            return localConstructor.newInstance(
                /* p1 = */ termsAgreement,
                /* p2 = */ mask0,
                /* p3 = */ null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AgreeTermsResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("termsAgreement")
        nullableOwnerTermsAgreementAdapter.toJson(writer, value_.termsAgreement)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AgreeTermsResult)"
}
