/*
 * Converts ReservationRegulationAgreement to and from a JSON object with the keys "title" and
 * "description" through Moshi. fromJson reads the keys in any order and requires a title. It
 * records in a bit mask whether description appeared, then picks either the plain constructor or a
 * reflective one that applies the declared defaults. toJson always writes both keys in a fixed
 * order. The String and StringValue adapters are fetched from the Moshi instance once, when the
 * adapter is built.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.StringValue

class ReservationRegulationAgreementJsonAdapter(moshi: Moshi) : JsonAdapter<ReservationRegulationAgreement>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, emptySet(), "description")

  /**
   * Caches the mask-taking constructor after its first lookup; concurrent first calls may each
   * look it up, and whichever result is stored last is kept.
   */
  @Volatile
  private var constructorRef: Constructor<ReservationRegulationAgreement>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ReservationRegulationAgreement").append(')')
  }

  override fun fromJson(reader: JsonReader): ReservationRegulationAgreement {
    var title: String? = null
    var description: StringValue? = null
    // Starts with all bits set, meaning every parameter would take its default; reading
    // "description" clears bit 1, even when its value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null title fails here with unexpectedNull; an absent title fails only
        // after the object ends, with missingProperty.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> {
          description = nullableStringValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffd only when description was read, so every value is known and the
    // plain constructor is used; otherwise bit 1 stays set and the mask-taking constructor
    // substitutes description's declared default.
    return if (mask0 == 0xfffffffd.toInt()) {
      ReservationRegulationAgreement(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description
      )
    } else {
      val localConstructor: Constructor<ReservationRegulationAgreement> = this.constructorRef ?:
          ReservationRegulationAgreement::class.java.getDeclaredConstructor(String::class.java,
          StringValue::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      localConstructor.newInstance(
          title ?: throw Util.missingProperty("title", "title", reader),
          description,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ReservationRegulationAgreement?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringValueAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
