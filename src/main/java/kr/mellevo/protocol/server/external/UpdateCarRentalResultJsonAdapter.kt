/*
 * Converts UpdateCarRentalResult to and from a JSON object whose only known key is carRental,
 * handing the nested value to a CarRental adapter obtained from Moshi. While reading, a bit mask
 * records whether the key appeared. That mask decides between the plain constructor and a cached
 * reflective one that applies the default.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateCarRentalResultJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateCarRentalResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("carRental")
  private val nullableCarRentalAdapter: JsonAdapter<CarRental?> = moshi.adapter(CarRental::class.java, emptySet(),
      "carRental")

  @Volatile
  private var constructorRef: Constructor<UpdateCarRentalResult>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("UpdateCarRentalResult").append(')') }

  override fun fromJson(reader: JsonReader): UpdateCarRentalResult {
    var constructorRef = this.constructorRef
    var carRental: CarRental? = null
    // All bits set means every defaulted parameter still needs its default; bit 0 belongs to
    // carRental.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          carRental = nullableCarRentalAdapter.fromJson(reader)
          // Clearing bit 0 records that carRental was given, even as an explicit JSON null, so the
          // default is not applied.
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
    if (mask0 == 0xfffffffe.toInt()) {
      return UpdateCarRentalResult(
          carRental = carRental
      )
    }
    val localConstructorRef = constructorRef
    if (localConstructorRef == null) {
      // The parameter types are the data class fields, then the int mask, then the marker type.
      // This matches the synthetic constructor that fills in the default for each set mask bit.
      val paramsArray = arrayOfNulls<Class<*>?>(3)
      paramsArray[0] = CarRental::class.java
      paramsArray[1] = Int::class.javaPrimitiveType
      paramsArray[2] = Util.DEFAULT_CONSTRUCTOR_MARKER
      constructorRef = UpdateCarRentalResult::class.java.getDeclaredConstructor(
          *paramsArray)
      this.constructorRef = constructorRef
    }
    return constructorRef!!.newInstance(
        carRental,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateCarRentalResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carRental")
    nullableCarRentalAdapter.toJson(writer, value_.carRental)
    writer.endObject()
  }
}
