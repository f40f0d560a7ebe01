/*
 * Reads and writes GetCarLightResult as a JSON object with a single "car" key, passing the value
 * to a nullable CarLight adapter obtained from Moshi. fromJson skips unknown keys and uses a bit
 * mask to record whether "car" appeared. When it did, the primary constructor is called. Otherwise
 * a synthetic constructor that takes the mask is looked up once by reflection, cached in a
 * volatile field and reused, so the declared default for car applies.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetCarLightResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetCarLightResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("car")

  private val nullableCarLightAdapter: JsonAdapter<CarLight?> =
      moshi.adapter(CarLight::class.java, emptySet(), "car")

  @Volatile
  private var constructorRef: Constructor<GetCarLightResult>? = null

  override fun toString(): String = "GeneratedJsonAdapter(GetCarLightResult)"

  override fun fromJson(reader: JsonReader): GetCarLightResult {
    var car: CarLight? = null
    // Bit 0 is cleared once "car" has been read; a set bit makes the default value apply
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          car = nullableCarLightAdapter.fromJson(reader)
          // Example: the mask starts at -1, with all bits set; clearing bit 0 gives 0xfffffffe,
          // which is the value tested after the loop.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      return GetCarLightResult(
          car = car
      )
    } else {
      val localConstructor: Constructor<GetCarLightResult> = this.constructorRef
          ?: GetCarLightResult::class.java.getDeclaredConstructor(CarLight::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      return localConstructor.newInstance(car, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: GetCarLightResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("car")
    // value_.car is passed on as it is, including null, so the "car" key is written for every
    // non-null value_.
    nullableCarLightAdapter.toJson(writer, value_.car)
    writer.endObject()
  }
}
