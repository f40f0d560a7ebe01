/*
 * Converts UpdateCarProductLightResult to and from a JSON object with the single key carProduct,
 * handing the nested value to the CarProductLight adapter obtained from Moshi. fromJson records in
 * a bit mask whether the key appeared, then builds the result either through the primary
 * constructor or through a reflected defaults constructor that is looked up once and cached.
 * toJson always writes the key, even when its value is null.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateCarProductLightResultJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateCarProductLightResult>() {
  /**
   * selectName returns 0 for carProduct and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("carProduct")

  private val nullableCarProductLightAdapter: JsonAdapter<CarProductLight?> =
      moshi.adapter(CarProductLight::class.java, emptySet(), "carProduct")

  @Volatile
  private var constructorRef: Constructor<UpdateCarProductLightResult>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("UpdateCarProductLightResult").append(')')
  }

  override fun fromJson(reader: JsonReader): UpdateCarProductLightResult {
    var carProduct: CarProductLight? = null
    // All bits set means every parameter still takes its default; clearing bit 0 marks carProduct
    // as read, so an explicit "carProduct":null ends at 0xfffffffe while an empty object leaves
    // -1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          carProduct = nullableCarProductLightAdapter.fromJson(reader)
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
    return if (mask0 == 0xfffffffe.toInt()) {
      UpdateCarProductLightResult(
          carProduct = carProduct
      )
    } else {
      // In the defaults constructor a set mask bit means use that parameter's default, and the
      // trailing null fills the marker argument; two threads may each look the constructor up, and
      // either result is stored.
      val localConstructor = this.constructorRef
          ?: UpdateCarProductLightResult::class.java.getDeclaredConstructor(CarProductLight::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      localConstructor.newInstance(
          carProduct,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UpdateCarProductLightResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carProduct")
    nullableCarProductLightAdapter.toJson(writer, value_.carProduct)
    writer.endObject()
  }
}
