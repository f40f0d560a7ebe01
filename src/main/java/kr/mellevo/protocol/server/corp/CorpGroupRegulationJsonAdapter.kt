/*
 * Reads and writes a CorpGroupRegulation as a JSON object with "type" and "terms" keys, passing
 * each value to an adapter taken from the Moshi instance. While reading, a bit mask records
 * whether "terms" appeared. If it did, the primary constructor is called directly. If it did not,
 * a defaults constructor is found by reflection once, cached, and then used.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CorpGroupRegulationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CorpGroupRegulation>() {
    /**
     * selectName returns 0 for "type" and 1 for "terms" because of this key order, and the when
     * branches below depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "terms")
    private val corpGroupRegulationTypeAdapter: JsonAdapter<CorpGroupRegulationType> =
            moshi.adapter(CorpGroupRegulationType::class.java, emptySet(), "type")
    private val nullableCorpGroupRegulationTermsAdapter: JsonAdapter<CorpGroupRegulationTerms?> =
            moshi.adapter(CorpGroupRegulationTerms::class.java, emptySet(), "terms")

    /**
     * It is filled on the first use of the defaults path; threads that race here may each look it
     * up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<CorpGroupRegulation>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CorpGroupRegulation)"

    override fun fromJson(reader: JsonReader): CorpGroupRegulation {
        reader.beginObject()
        // Bits cleared here mark properties present in the JSON; set bits use the default value.
        var mask0 = -1
        var type: CorpGroupRegulationType? = null
        var terms: CorpGroupRegulationTerms? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for "type" fails here, while a missing key fails after
                    // endObject. A repeated key keeps its last value.
                    type = corpGroupRegulationTypeAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    terms = nullableCorpGroupRegulationTermsAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit null, so a null "terms" stays null
                    // instead of taking the default. For example, -1 and 0xfffffffd gives -3,
                    // which matches the check below.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffd.toInt()) {
            return CorpGroupRegulation(
                    type = type ?: throw Util.missingProperty("type", "type", reader),
                    terms = terms
                    )
        }
        // "terms" was absent: call the synthetic defaults constructor so its default value applies.
        val localConstructor: Constructor<CorpGroupRegulation> = this.constructorRef
                ?: CorpGroupRegulation::class.java.getDeclaredConstructor(
                        CorpGroupRegulationType::class.java,
                        CorpGroupRegulationTerms::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // Here the mask is still -1, so bit 1 tells the constructor to use the default for terms;
        // the trailing null fills the marker slot.
        return localConstructor.newInstance(
                type ?: throw Util.missingProperty("type", "type", reader),
                terms,
                mask0,
                null
                )
    }

    override fun toJson(writer: JsonWriter, value_: CorpGroupRegulation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        corpGroupRegulationTypeAdapter.toJson(writer, value_.type)
        writer.name("terms")
        // Both keys are always named, but whether a null terms is written depends on the writer's
        // null-serialization setting.
        nullableCorpGroupRegulationTermsAdapter.toJson(writer, value_.terms)
        writer.endObject()
    }
}
