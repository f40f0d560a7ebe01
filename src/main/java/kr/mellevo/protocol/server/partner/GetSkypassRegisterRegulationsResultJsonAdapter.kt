/*
 * Converts GetSkypassRegisterRegulationsResult to and from a JSON object with keys imageUrl, terms
 * and information. Each value is delegated to a per-type adapter obtained from Moshi when the
 * adapter is built. fromJson records in a bit mask which defaulted properties appeared. If both
 * appeared, it calls the constructor directly; otherwise it reflectively calls the defaults
 * constructor and passes the mask, so absent properties get their declared null defaults. toJson
 * always writes all three keys, including null ones.
 */
package kr.mellevo.protocol.server.partner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GetSkypassRegisterRegulationsResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetSkypassRegisterRegulationsResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("imageUrl", "terms",
      "information")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  private val nullablePartnerRegulationTermsAdapter:
      JsonAdapter<PartnerRegulationTerms?> =
      moshi.adapter(PartnerRegulationTerms::class.java, emptySet(), "terms")

  private val nullablePartnerRegulationInformationAdapter:
      JsonAdapter<PartnerRegulationInformation?> =
      moshi.adapter(PartnerRegulationInformation::class.java, emptySet(), "information")

  /**
   * Caches the reflective constructor lookup; if two threads race, both find the same constructor,
   * so either write is fine.
   */
  @Volatile
  private var constructorRef: Constructor<GetSkypassRegisterRegulationsResult>? = null

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("GetSkypassRegisterRegulationsResult").append(')') }

  override fun fromJson(reader: JsonReader):
      kr.mellevo.protocol.server.partner.GetSkypassRegisterRegulationsResult? {
    // All bits start set; bit 1 (terms) and bit 2 (information) are cleared when their keys
    // appear, and a set bit means "use the default".
    var mask0 = -1
    var imageUrl: String? = null
    var terms: PartnerRegulationTerms? = null
    var information: PartnerRegulationInformation? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // imageUrl has no default, so both an explicit JSON null here and a missing key later
        // throw.
        0 -> {
          // imageUrl
          imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
              "imageUrl", reader)
        }
        1 -> {
          // terms
          terms = nullablePartnerRegulationTermsAdapter.fromJson(reader)
          // Clears bit 1, e.g. -1 becomes 0xfffffffd.
          mask0 = mask0 and 0xfffffffdL.toInt()
        }
        2 -> {
          // information
          information = nullablePartnerRegulationInformationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffbL.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 means bits 1 and 2 are both cleared. JSON holding only imageUrl leaves the mask
    // at -1, so it takes the reflective path below.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GetSkypassRegisterRegulationsResult(
          imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
          terms = terms,
          information = information
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<GetSkypassRegisterRegulationsResult> =
        this.constructorRef ?:
        kr.mellevo.protocol.server.partner.GetSkypassRegisterRegulationsResult::class.java.getDeclaredConstructor(String::class.java,
        PartnerRegulationTerms::class.java, PartnerRegulationInformation::class.java, Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask tells the defaults constructor which parameters to replace, and the trailing null
    // fills its marker parameter.
    return localConstructor.newInstance(
        imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
        terms,
        information,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: kr.mellevo.protocol.server.partner.GetSkypassRegisterRegulationsResult?) {
    if (value_ == null) {
      // A null top-level value is rejected here instead of being written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("terms")
    nullablePartnerRegulationTermsAdapter.toJson(writer, value_.terms)
    writer.name("information")
    nullablePartnerRegulationInformationAdapter.toJson(writer, value_.information)
    writer.endObject()
  }
}
