/*
 * Reads and writes RegisterCarRentalDriverAccountResult as a JSON object with a single carRental
 * key, and hands the nested value to the CarRental adapter taken from moshi. fromJson records in a
 * bit mask which constructor parameters appeared, then uses either the plain constructor or the
 * reflective default-argument one.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class RegisterCarRentalDriverAccountResultJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterCarRentalDriverAccountResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("carRental")

  private val nullableCarRentalAdapter: JsonAdapter<CarRental?> = moshi.adapter(CarRental::class.java, emptySet(), "carRental")

  @Volatile
  private var constructorRef: Constructor<RegisterCarRentalDriverAccountResult>? = null

  override fun fromJson(reader: JsonReader): RegisterCarRentalDriverAccountResult {
    var carRental: CarRental? = null
    // Every bit starts set, which means "use the default"; reading carRental clears bit 0.
    var mask = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          carRental = nullableCarRentalAdapter.fromJson(reader)
          mask = mask and 0x01u.inv().toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST")
    return if (mask == 0xfffffffe.toInt()) {
      RegisterCarRentalDriverAccountResult(
        carRental = carRental
      )
    } else {
      // The Kotlin default-argument constructor is looked up once and cached; concurrent first
      // calls may each look it up, which only repeats the work.
      val localConstructor = this.constructorRef
        ?: RegisterCarRentalDriverAccountResult::class.java.getDeclaredConstructor(CarRental::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      localConstructor.newInstance(
          carRental,
          mask,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: RegisterCarRentalDriverAccountResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("carRental")
    nullableCarRentalAdapter.toJson(writer, value_.carRental)
    writer.endObject()
  }

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("RegisterCarRentalDriverAccountResult")
      append(')')
    }
}
