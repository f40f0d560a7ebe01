/*
 * Converts CancelCarRentalResult to and from a JSON object whose one field, carRental, may be
 * null. A bitmask records whether carRental was read. If it was read, the primary constructor
 * runs; if not, the default-argument constructor is looked up by reflection, cached, and called so
 * the declared default applies. Writing always emits the field, null included.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CancelCarRentalResultJsonAdapter(moshi: Moshi) : JsonAdapter<CancelCarRentalResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("carRental")

  private val nullableCarRentalAdapter: JsonAdapter<CarRental?> =
      moshi.adapter(CarRental::class.java, emptySet(), "carRental")

  @Volatile
  private var constructorRef: Constructor<CancelCarRentalResult>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("CancelCarRentalResult").append(')') }

  override fun fromJson(reader: JsonReader): CancelCarRentalResult {
    var carRental: CarRental? = null
    // A set bit means that parameter was absent and takes its default; bit 0 is carRental.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          carRental = nullableCarRentalAdapter.fromJson(reader)
          // Clearing bit 0 marks carRental as supplied even when its JSON value is null, so an
          // explicit null and a missing key are told apart.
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
    // A present key gives mask 0xfffffffe and the direct call; an absent key leaves -1 and takes
    // the reflective path.
    if (mask0 == 0xfffffffe.toInt()) {
      return CancelCarRentalResult(
          carRental = carRental
      )
    } else {
      // Concurrent first calls may each look up the constructor and store the same result in the
      // volatile field.
      val localConstructor = constructorRef
          ?: CancelCarRentalResult::class.java.getDeclaredConstructor(CarRental::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
      // The trailing null fills the marker parameter that picks out the default-argument
      // constructor.
      return localConstructor.newInstance(
          carRental,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CancelCarRentalResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carRental")
    nullableCarRentalAdapter.toJson(writer, value_.carRental)
    writer.endObject()
  }
}
