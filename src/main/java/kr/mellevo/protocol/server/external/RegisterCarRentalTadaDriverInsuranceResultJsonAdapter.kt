/*
 * Reads and writes the result with Moshi when its one field is nullable and has a default.
 * fromJson records in a bit mask whether the key appeared. If it did, fromJson calls the
 * constructor directly. If not, it calls a constructor that takes the mask and applies the
 * default, found by reflection and cached in a volatile field.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegisterCarRentalTadaDriverInsuranceResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RegisterCarRentalTadaDriverInsuranceResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("carRental")

  private val nullableCarRentalAdapter: JsonAdapter<CarRental?> = moshi.adapter(
      CarRental::class.java, emptySet(), "carRental")

  @Volatile
  private var constructorRef: Constructor<RegisterCarRentalTadaDriverInsuranceResult>? = null

  override fun toString(): String = buildString(capacity = 64) {
      append("GeneratedJsonAdapter(").append("RegisterCarRentalTadaDriverInsuranceResult").append(')')
  }

  override fun fromJson(reader: JsonReader) = reader.run {
    var carRental: CarRental? = null
    // A set bit means that parameter was not seen; starting with all ones marks every parameter as
    // missing.
    var `mask0` = 0xffffffff.toInt()
    beginObject()
    while (this.hasNext()) {
      when (this.selectName(options)) {
        0 -> {
          carRental = nullableCarRentalAdapter.fromJson(this)
          // Bit 0 is cleared even when the JSON value is null, so an explicit null is kept rather
          // than replaced by the default.
          `mask0` = `mask0` and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          this.skipName()
          this.skipValue()
        }
      }
    }
    endObject()
    // With one parameter, 0xfffffffe means only bit 0 was cleared. Input {} leaves the mask at
    // 0xffffffff and takes the reflective path.
    if (`mask0` == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      RegisterCarRentalTadaDriverInsuranceResult(
          carRental = carRental
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this@RegisterCarRentalTadaDriverInsuranceResultJsonAdapter.constructorRef ?:
          RegisterCarRentalTadaDriverInsuranceResult::class.java.getDeclaredConstructor(CarRental::class.java,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Threads may race here; at worst the lookup runs more than once, and volatile makes
              // the stored constructor visible to the others.
              this@RegisterCarRentalTadaDriverInsuranceResultJsonAdapter.constructorRef = it }
      // Arguments are the field value, the mask naming the parameters that take their defaults,
      // and null for the marker parameter.
      localConstructor.newInstance(
          carRental,
          `mask0`,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_:
      RegisterCarRentalTadaDriverInsuranceResult?): Unit = writer.run {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    beginObject()
    name("carRental")
    nullableCarRentalAdapter.toJson(this, value_.carRental)
    endObject()
  }
}
