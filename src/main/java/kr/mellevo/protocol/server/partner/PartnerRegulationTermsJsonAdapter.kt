/*
 * Reads and writes PartnerRegulationTerms as a JSON object with the keys confirmMessage and terms,
 * using one Moshi adapter per field type. fromJson records in a bit mask whether terms appeared.
 * It then calls the plain constructor, or, when terms was absent, a default-argument constructor
 * found by reflection and cached in constructorRef.
 */
package kr.mellevo.protocol.server.partner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PartnerRegulationTermsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PartnerRegulationTerms>() {

    /**
     * Position in this list is the index that selectName returns, so the when branches 0 and 1
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("confirmMessage", "terms")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "confirmMessage")

    private val nullableListOfPartnerRegulationTermAdapter:
            JsonAdapter<List<PartnerRegulationTerm>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PartnerRegulationTerm::class.java),
            emptySet(), "terms")

    /**
     * Filled on the first decode that lacks terms; concurrent first calls may each look it up, and
     * later calls reuse the stored one.
     */
    @Volatile
    private var constructorRef: Constructor<PartnerRegulationTerms>? = null

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("PartnerRegulationTerms").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PartnerRegulationTerms {
        var confirmMessage: String? = null
        var terms: List<PartnerRegulationTerm>? = null

        // Every bit starts set; clearing bit 1 (0xfffffffd) marks that terms was present, even as
        // JSON null. With {"confirmMessage":"ok"} the mask stays -1 and the else branch runs.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, while a missing key fails only after the loop,
                // through missingProperty.
                0 -> confirmMessage = stringAdapter.fromJson(reader) ?: throw 
                    Util.unexpectedNull("confirmMessage", "confirmMessage", reader)
                1 -> {
                    terms = nullableListOfPartnerRegulationTermAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown keys are dropped with their values; a repeated known key overwrites
                    // the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffd.toInt()) {
            return PartnerRegulationTerms(
                confirmMessage = confirmMessage ?: throw 
                    Util.missingProperty("confirmMessage", "confirmMessage", reader),
                terms = terms
            )
        } else {
            // Kotlin's default-argument constructor takes the mask and a marker; the set bit for
            // terms makes it use the parameter's default instead of the null passed here.
            val localConstructor: Constructor<PartnerRegulationTerms> =
                this.constructorRef ?:
                    PartnerRegulationTerms::class.java.getDeclaredConstructor(String::class.java,
                        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(
                confirmMessage ?: throw Util.missingProperty("confirmMessage", "confirmMessage", reader),
                terms,
                mask0,
                /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PartnerRegulationTerms?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("confirmMessage")
        stringAdapter.toJson(writer, value_.confirmMessage)
        writer.name("terms")
        nullableListOfPartnerRegulationTermAdapter.toJson(writer, value_.terms)
        writer.endObject()
    }
}
