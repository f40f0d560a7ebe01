/*
 * Converts RegisterTadaDriverInsuranceResult to and from JSON with Moshi, passing the single
 * "carRental" field to CarRental's own adapter. fromJson records in a bit mask whether the key
 * appeared; when it did the normal constructor runs, and when it did not a cached reflective
 * defaults constructor fills the default. toJson always writes the key, even when its value is
 * null.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class RegisterTadaDriverInsuranceResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegisterTadaDriverInsuranceResult>() {
  /**
   * Filled lazily on the first read that lacks carRental; if two threads race, each looks up the
   * same constructor and either result is fine to keep.
   */
  @Volatile
  private var constructorRef: Constructor<RegisterTadaDriverInsuranceResult>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("carRental")

  private val nullableCarRentalAdapter: JsonAdapter<CarRental?> = moshi.adapter(CarRental::class.java,
      emptySet(), "carRental")

  public override fun fromJson(reader: JsonReader): RegisterTadaDriverInsuranceResult {
    // All bits set means every property still needs its default; bit 0 stands for carRental.
    var mask0 = -1
    var carRental: CarRental? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null still counts as present, so it clears the bit just like a real
          // object.
          carRental = nullableCarRentalAdapter.fromJson(reader)
          // Clear the bit of carRental: it was present in the JSON.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals -2 only when carRental was read, so every field has a value and no defaults are
    // needed.
    if (mask0 == 0xfffffffe.toInt()) {
      return RegisterTadaDriverInsuranceResult(
          carRental = carRental
      )
    }
    // Missing properties take their defaults through the synthetic defaults constructor.
    val localConstructor: Constructor<RegisterTadaDriverInsuranceResult> = this.constructorRef
        ?: RegisterTadaDriverInsuranceResult::class.java.getDeclaredConstructor(CarRental::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // With carRental absent the mask stays -1, so bit 0 tells the defaults constructor to use null
    // and ignore the passed value; the trailing null fills the marker parameter.
    return localConstructor.newInstance(carRental, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: RegisterTadaDriverInsuranceResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carRental")
    nullableCarRentalAdapter.toJson(writer, value_.carRental)
    writer.endObject()
  }

  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("RegisterTadaDriverInsuranceResult").append(')') }
}
