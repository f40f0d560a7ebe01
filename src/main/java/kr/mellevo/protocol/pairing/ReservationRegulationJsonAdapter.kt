/*
 * Converts ReservationRegulation to and from a JSON object with the keys "type", "rule",
 * "agreement" and "terms", passing each value to an adapter that Moshi resolves once per field
 * type. fromJson accepts the keys in any order and skips unknown ones. It requires a non-null type
 * and clears one mask bit for each optional key it reads. When some optional key is absent, it
 * builds the object through a cached reflective constructor that applies the declared defaults.
 * toJson writes all four keys in a fixed order.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.pairing.ReservationRegulation.Type

class ReservationRegulationJsonAdapter(moshi: Moshi) : JsonAdapter<ReservationRegulation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "rule", "agreement",
      "terms")

  private val typeAdapter: JsonAdapter<Type> = moshi.adapter(Type::class.java, emptySet(), "type")

  private val nullableReservationRegulationRuleAdapter: JsonAdapter<ReservationRegulationRule?> =
      moshi.adapter(ReservationRegulationRule::class.java, emptySet(), "rule")

  private val nullableReservationRegulationAgreementAdapter:
      JsonAdapter<ReservationRegulationAgreement?> = moshi.adapter(ReservationRegulationAgreement::class.java,
      emptySet(), "agreement")

  private val nullableReservationRegulationTermsAdapter:
      JsonAdapter<ReservationRegulationTerms?> = moshi.adapter(ReservationRegulationTerms::class.java,
      emptySet(), "terms")

  /**
   * Looked up lazily and reused; a race on first use only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ReservationRegulation>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ReservationRegulation").append(')')
  }

  override fun fromJson(reader: JsonReader): ReservationRegulation {
    var type: Type? = null
    var rule: ReservationRegulationRule? = null
    var agreement: ReservationRegulationAgreement? = null
    var terms: ReservationRegulationTerms? = null
    // Bits 1, 2 and 3 stand for rule, agreement and terms; bit 0 (type) is never cleared because
    // type has no default path.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for "type" throws here instead of leaving type unset.
        0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> {
          rule = nullableReservationRegulationRuleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          agreement = nullableReservationRegulationAgreementAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          terms = nullableReservationRegulationTermsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // The mask is 0xfffffff1 only when rule, agreement and terms were all read. For example, with
    // only "type" and "rule" it is 0xfffffffd, so bits 2 and 3 stay set and the reflective
    // constructor gives agreement and terms their declared defaults.
    return if (mask0 == 0xfffffff1.toInt()) {
      ReservationRegulation(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        rule = rule,
        agreement = agreement,
        terms = terms
      )
    } else {
      // The parameter types must match the constructor's order: the four properties, then the int
      // mask and the marker, which is passed as null below.
      val localConstructor: Constructor<ReservationRegulation> = this.constructorRef ?:
          ReservationRegulation::class.java.getDeclaredConstructor(Type::class.java,
          ReservationRegulationRule::class.java, ReservationRegulationAgreement::class.java,
          ReservationRegulationTerms::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          type ?: throw Util.missingProperty("type", "type", reader),
          rule,
          agreement,
          terms,
          mask0,
          null
      )
    }
  }

  /**
   * Null properties are handed to their adapters as null; whether the key then appears depends on
   * the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ReservationRegulation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("rule")
    nullableReservationRegulationRuleAdapter.toJson(writer, value_.rule)
    writer.name("agreement")
    nullableReservationRegulationAgreementAdapter.toJson(writer, value_.agreement)
    writer.name("terms")
    nullableReservationRegulationTermsAdapter.toJson(writer, value_.terms)
    writer.endObject()
  }
}
