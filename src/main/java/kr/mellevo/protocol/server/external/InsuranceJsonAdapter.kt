/*
 * Converts an Insurance to and from a JSON object with two optional members, passing each to its
 * own nullable adapter. fromJson records in a bit mask which members appeared, then calls the
 * constructor directly when both did, or otherwise the Kotlin default-argument constructor found
 * by reflection, which is looked up once and cached in constructorRef.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InsuranceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Insurance>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tadaDriver", "pairing")

  private val nullableTadaDriverInsuranceCompactAdapter: JsonAdapter<TadaDriverInsuranceCompact?> =
      moshi.adapter(TadaDriverInsuranceCompact::class.java, emptySet(), "tadaDriver")

  private val nullablePairingInsuranceAdapter: JsonAdapter<PairingInsurance?> =
      moshi.adapter(PairingInsurance::class.java, emptySet(), "pairing")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Insurance").append(')') }

  override fun fromJson(reader: JsonReader): Insurance {
    var tadaDriver: TadaDriverInsuranceCompact? = null
    var pairing: PairingInsurance? = null
    // Starts with every bit set; clearing bit 0 marks tadaDriver as read and clearing bit 1 marks
    // pairing, and an explicit JSON null still counts as read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          tadaDriver = nullableTadaDriverInsuranceCompactAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          pairing = nullablePairingInsuranceAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()

    // Both bits cleared means both names appeared, so no defaults apply. With only "pairing"
    // present the mask is 0xfffffffd, bit 0 stays set, and the default constructor supplies
    // tadaDriver's default.
    return if (mask0 == 0xfffffffc.toInt()) {
      @Suppress("UNCHECKED_CAST")
      Insurance(tadaDriver, pairing)
    } else {
      val localConstructor: Constructor<Insurance> = this.constructorRef ?: Insurance::class.java.getDeclaredConstructor(
          TadaDriverInsuranceCompact::class.java, PairingInsurance::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the default-constructor marker parameter.
      localConstructor.newInstance(
          tadaDriver,
          pairing,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Insurance?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tadaDriver")
    nullableTadaDriverInsuranceCompactAdapter.toJson(writer, value_.tadaDriver)
    writer.name("pairing")
    nullablePairingInsuranceAdapter.toJson(writer, value_.pairing)
    writer.endObject()
  }

  /**
   * Volatile makes a constructor cached by one thread visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<Insurance>? = null
}
