/*
 * Reads and writes CorpGroupRegulationTerms as a JSON object with confirmMessage and terms,
 * handing each value to a Moshi adapter. fromJson records in a bit mask whether terms appeared,
 * then uses the primary constructor or a reflected defaults constructor cached in constructorRef.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CorpGroupRegulationTermsJsonAdapter(moshi: Moshi) : JsonAdapter<CorpGroupRegulationTerms>() {
    /**
     * The index order matches the when branches in fromJson: 0 is confirmMessage and 1 is terms.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("confirmMessage", "terms")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "confirmMessage")

    private val nullableListOfCorpGroupRegulationTermAdapter:
            JsonAdapter<List<CorpGroupRegulationTerm>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, CorpGroupRegulationTerm::class.java),
            emptySet(), "terms")

    /**
     * Volatile so a constructor looked up by one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CorpGroupRegulationTerms>? = null

    override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(").append("CorpGroupRegulationTerms").append(')') }

    override fun fromJson(reader: JsonReader): CorpGroupRegulationTerms {
        var confirmMessage: String? = null
        var terms: List<CorpGroupRegulationTerm>? = null
        // A cleared bit marks an optional property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for confirmMessage throws here, before the missing-property check.
                0 -> confirmMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("confirmMessage", "confirmMessage", reader)
                1 -> {
                    terms = nullableListOfCorpGroupRegulationTermAdapter.fromJson(reader)
                    // Clears bit 1 for terms; for example, -1 becomes 0xFFFFFFFD, the value the
                    // primary-constructor branch checks for.
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
            }
        }
        reader.endObject()
        // Only bit 1 is ever cleared, so this holds exactly when terms appeared, even with a null
        // value.
        return if (mask0 == 0xFFFFFFFD.toInt()) {
            CorpGroupRegulationTerms(confirmMessage ?: throw Util.missingProperty("confirmMessage", "confirmMessage", reader), terms)
        } else {
            // Missing optional properties: the synthetic constructor fills in their defaults
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CorpGroupRegulationTerms> = this.constructorRef ?: CorpGroupRegulationTerms::class.java.getDeclaredConstructor(String::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Bit 1 still set tells the constructor to use the default for terms; the trailing
            // null fills the marker parameter.
            localConstructor.newInstance(confirmMessage ?: throw Util.missingProperty("confirmMessage", "confirmMessage", reader), terms, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CorpGroupRegulationTerms?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("confirmMessage")
        stringAdapter.toJson(writer, value_.confirmMessage)
        writer.name("terms")
        nullableListOfCorpGroupRegulationTermAdapter.toJson(writer, value_.terms)
        writer.endObject()
    }
}
