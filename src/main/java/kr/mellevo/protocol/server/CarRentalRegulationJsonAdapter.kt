/*
 * Converts CarRentalRegulation to and from a JSON object with the keys type, rule, agreement,
 * terms and information. Each value is handled by a Moshi adapter that is fetched once in the
 * constructor. fromJson reads the keys in any order into locals and tracks in a bit mask which
 * optional keys appeared. It then builds the object through the primary constructor, or, when an
 * optional key was absent, through a reflected defaults constructor cached in constructorRef.
 * toJson writes all five names in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CarRentalRegulationJsonAdapter(moshi: Moshi) : JsonAdapter<CarRentalRegulation>() {

  /**
   * The position of each name is the index that selectName returns, so the when branches in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "rule", "agreement", "terms",
      "information")

  private val carRentalRegulationTypeAdapter: JsonAdapter<CarRentalRegulationType> = moshi.adapter(CarRentalRegulationType::class.java,
      emptySet(), "type")

  private val nullableCarRentalRegulationRuleAdapter: JsonAdapter<CarRentalRegulationRule?> = moshi.adapter(CarRentalRegulationRule::class.java,
      emptySet(), "rule")

  private val nullableCarRentalRegulationAgreementAdapter: JsonAdapter<CarRentalRegulationAgreement?> = moshi.adapter(CarRentalRegulationAgreement::class.java,
      emptySet(), "agreement")

  private val nullableCarRentalRegulationTermsAdapter: JsonAdapter<CarRentalRegulationTerms?> = moshi.adapter(CarRentalRegulationTerms::class.java,
      emptySet(), "terms")

  private val nullableCarRentalRegulationInformationAdapter: JsonAdapter<CarRentalRegulationInformation?> = moshi.adapter(CarRentalRegulationInformation::class.java,
      emptySet(), "information")

  @Volatile
  private var constructorRef: Constructor<CarRentalRegulation>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CarRentalRegulation)"

  override fun fromJson(reader: JsonReader): CarRentalRegulation {
    var type: CarRentalRegulationType? = null
    var rule: CarRentalRegulationRule? = null
    var agreement: CarRentalRegulationAgreement? = null
    var terms: CarRentalRegulationTerms? = null
    var information: CarRentalRegulationInformation? = null
    // Each optional property that was read clears its bit; the mask is passed to the defaults constructor.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // type has no bit in the mask: an explicit JSON null fails here, and an absent key fails
          // later with missingProperty.
          type = carRentalRegulationTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
          rule = nullableCarRentalRegulationRuleAdapter.fromJson(reader)
          // Clears bit 1; agreement, terms and information clear bits 2, 3 and 4, and a repeated
          // key overwrites the local with the later value without changing the mask further.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          agreement = nullableCarRentalRegulationAgreementAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          terms = nullableCarRentalRegulationTermsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          information = nullableCarRentalRegulationInformationAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown names select -1, and their values are skipped, so extra fields are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when all four optional keys were read; for example, reading type and rule alone
    // leaves mask0 at 0xfffffffd, which fails this test and takes the defaults path.
    if (mask0 == 0xffffffe1.toInt()) {
      return CarRentalRegulation(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          rule = rule,
          agreement = agreement,
          terms = terms,
          information = information
      )
    } else {
      // Kotlin's defaults constructor takes the usual parameters plus the mask and a marker;
      // parameters whose bit is still set receive their declared defaults instead of the null
      // passed in.
      val localConstructor: Constructor<CarRentalRegulation> = this.constructorRef ?:
          CarRentalRegulation::class.java.getDeclaredConstructor(CarRentalRegulationType::class.java,
          CarRentalRegulationRule::class.java, CarRentalRegulationAgreement::class.java,
          CarRentalRegulationTerms::class.java, CarRentalRegulationInformation::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // type is still checked before the call, and the trailing null fills the marker parameter.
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

  override fun toJson(writer: JsonWriter, value_: CarRentalRegulation?) {
    // A null value is rejected outright, so writing null is left to a nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    carRentalRegulationTypeAdapter.toJson(writer, value_.type)
    writer.name("rule")
    nullableCarRentalRegulationRuleAdapter.toJson(writer, value_.rule)
    writer.name("agreement")
    nullableCarRentalRegulationAgreementAdapter.toJson(writer, value_.agreement)
    writer.name("terms")
    nullableCarRentalRegulationTermsAdapter.toJson(writer, value_.terms)
    writer.name("information")
    nullableCarRentalRegulationInformationAdapter.toJson(writer, value_.information)
    writer.endObject()
  }
}
