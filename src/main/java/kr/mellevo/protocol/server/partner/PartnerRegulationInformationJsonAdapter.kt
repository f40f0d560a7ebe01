/*
 * Converts PartnerRegulationInformation to and from JSON with Moshi. title and url are required
 * strings, and descriptions is an optional string list that takes its declared default when the
 * key is absent. fromJson records in a bit mask whether descriptions appeared. If it did, the data
 * class constructor is called directly. Otherwise the Kotlin synthetic defaults constructor is
 * looked up by reflection, cached, and called with that mask so the default applies. toJson emits
 * the three names in a fixed order.
 */
package kr.mellevo.protocol.server.partner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

public class PartnerRegulationInformationJsonAdapter(moshi: Moshi) :
    JsonAdapter<PartnerRegulationInformation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "url", "descriptions")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "descriptions")

    @Volatile
    private var constructorRef: Constructor<PartnerRegulationInformation>? = null

    public override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("PartnerRegulationInformation").append(')') }

    public override fun fromJson(reader: JsonReader): PartnerRegulationInformation {
        var title: String? = null
        var url: String? = null
        var descriptions: List<String>? = null
        // Each set bit marks a constructor parameter that still needs its default; bit 2 (value 4)
        // belongs to descriptions, the third parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw unexpectedNull("title", "title", reader)
                    }
                }
                1 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw unexpectedNull("url", "url", reader)
                    }
                }
                2 -> {
                    descriptions = nullableListOfStringAdapter.fromJson(reader)
                    // Clears bit 2 even when the value is JSON null, so an explicit null is passed
                    // on as null rather than replaced by the default.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with descriptions present, mask0 is 0xfffffffb and this branch runs; with it
        // absent, mask0 stays -1 and the reflective path fills in the default.
        if (mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PartnerRegulationInformation(
                title = title ?: throw missingProperty("title", "title", reader),
                url = url ?: throw missingProperty("url", "url", reader),
                descriptions = descriptions
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<PartnerRegulationInformation> =
                this.constructorRef ?: PartnerRegulationInformation::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, List::class.java, Int::class.javaPrimitiveType,
                DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter; a missing title or url
        // still throws before the call.
        return localConstructor.newInstance(
            title ?: throw missingProperty("title", "title", reader),
            url ?: throw missingProperty("url", "url", reader),
            descriptions,
            mask0,
            null
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PartnerRegulationInformation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("descriptions")
        nullableListOfStringAdapter.toJson(writer, value_.descriptions)
        writer.endObject()
    }
}
