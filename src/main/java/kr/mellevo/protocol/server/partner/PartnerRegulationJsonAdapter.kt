/*
 * Converts PartnerRegulation to and from a JSON object with Moshi, handing each of the five fields
 * to a per-type adapter obtained once at construction. Reading records in a bit mask which
 * optional fields appeared. It then calls the plain constructor if all of them did, and otherwise
 * a reflectively found constructor that takes the mask and is cached after its first lookup.
 * Writing emits the five fields in a fixed order.
 */
package kr.mellevo.protocol.server.partner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PartnerRegulationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PartnerRegulation>() {
  /**
   * The order of these names fixes the indices 0 to 4 that selectName returns and that fromJson
   * matches on, so reordering one side alone would route values into the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "rule", "agreement",
      "terms", "information")

  private val partnerRegulationTypeAdapter: JsonAdapter<PartnerRegulationType> =
      moshi.adapter(PartnerRegulationType::class.java, emptySet(), "type")

  private val nullablePartnerRegulationRuleAdapter: JsonAdapter<PartnerRegulationRule?> =
      moshi.adapter(PartnerRegulationRule::class.java, emptySet(), "rule")

  private val nullablePartnerRegulationAgreementAdapter: JsonAdapter<PartnerRegulationAgreement?> =
      moshi.adapter(PartnerRegulationAgreement::class.java, emptySet(), "agreement")

  private val nullablePartnerRegulationTermsAdapter: JsonAdapter<PartnerRegulationTerms?> =
      moshi.adapter(PartnerRegulationTerms::class.java, emptySet(), "terms")

  private val nullablePartnerRegulationInformationAdapter:
      JsonAdapter<PartnerRegulationInformation?> = moshi.adapter(PartnerRegulationInformation::class.java,
      emptySet(), "information")

  /**
   * Filled on the first read that lacks an optional field and reused afterwards; threads racing on
   * that first read may each look it up, which only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PartnerRegulation>? = null

  override fun toString(): String = "GeneratedJsonAdapter(PartnerRegulation)"

  override fun fromJson(reader: JsonReader): PartnerRegulation {
    reader.beginObject()
    // Each bit cleared marks an optional property that was present in the JSON.
    var mask0 = -1
    var type: PartnerRegulationType? = null
    var rule: PartnerRegulationRule? = null
    var agreement: PartnerRegulationAgreement? = null
    var terms: PartnerRegulationTerms? = null
    var information: PartnerRegulationInformation? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for type fails here at once, while an absent type fails only after the loop;
        // a repeated key simply overwrites the earlier value.
        0 -> type = partnerRegulationTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)

        1 -> {
          rule = nullablePartnerRegulationRuleAdapter.fromJson(reader)
          // Bit 1 is rule, bit 2 agreement, bit 3 terms and bit 4 information, while bit 0 for
          // type is never cleared; an explicit JSON null still clears its bit, so the null
          // replaces any default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          agreement = nullablePartnerRegulationAgreementAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          terms = nullablePartnerRegulationTermsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          information = nullablePartnerRegulationInformationAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe1 is -1 with bits 1 to 4 cleared, meaning all four optional keys appeared; with
    // only type and rule present the mask stays 0xfffffffd, so the reflective branch runs.
    if (mask0 == 0xffffffe1.toInt()) {
      return PartnerRegulation(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          rule = rule,
          agreement = agreement,
          terms = terms,
          information = information
      )
    } else {
      // Some optional properties are absent; use the synthetic constructor so their defaults apply.
      val localConstructor: Constructor<PartnerRegulation> = this.constructorRef
          ?: PartnerRegulation::class.java.getDeclaredConstructor(PartnerRegulationType::class.java,
              PartnerRegulationRule::class.java, PartnerRegulationAgreement::class.java,
              PartnerRegulationTerms::class.java, PartnerRegulationInformation::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // The trailing null fills the marker parameter, and each bit still set in the mask tells the
      // constructor to use that parameter's declared default.
      return localConstructor.newInstance(
          type ?: throw Util.missingProperty("type", "type", reader),
          rule,
          agreement,
          terms,
          information,
          mask0,
          null
      )
    }
  }

  /**
   * Every field name is written even when its value is null; whether null entries reach the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: PartnerRegulation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    partnerRegulationTypeAdapter.toJson(writer, value_.type)
    writer.name("rule")
    nullablePartnerRegulationRuleAdapter.toJson(writer, value_.rule)
    writer.name("agreement")
    nullablePartnerRegulationAgreementAdapter.toJson(writer, value_.agreement)
    writer.name("terms")
    nullablePartnerRegulationTermsAdapter.toJson(writer, value_.terms)
    writer.name("information")
    nullablePartnerRegulationInformationAdapter.toJson(writer, value_.information)
    writer.endObject()
  }
}
