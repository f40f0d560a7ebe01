/*
 * Maps GetCarProductLightResult to and from a JSON object with one optional key, carProduct, whose
 * value is handled by a CarProductLight adapter taken from Moshi. fromJson records in a bit mask
 * whether that key appeared. If it did, the plain constructor is called. Otherwise a reflected
 * constructor that takes the mask is looked up once and cached, so the class default for
 * carProduct applies.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetCarProductLightResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetCarProductLightResult>() {

  private val options: JsonReader.Options = JsonReader.Options.of("carProduct")

  private val nullableCarProductLightAdapter: JsonAdapter<CarProductLight> =
      moshi.adapter(CarProductLight::class.java, emptySet(), "carProduct")

  /**
   * Filled on the first fromJson call that needs defaults; volatile so other threads see the
   * stored reference, and a racing second lookup only repeats the work.
   */
  @Volatile
  private var constructorRef: Constructor<GetCarProductLightResult>? = null

  override fun toString(): String = "GeneratedJsonAdapter(GetCarProductLightResult)"

  override fun fromJson(reader: JsonReader): GetCarProductLightResult {
    reader.beginObject()
    var mask0 = -1
    var carProduct: CarProductLight? = null
    while(reader.hasNext()) {
      when(reader.selectName(options)) {
        0 -> {
          carProduct = nullableCarProductLightAdapter.fromJson(reader)
          // Clearing bit 0 turns -1 into 0xfffffffe and marks carProduct as read, even when its
          // JSON value was null.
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
      return GetCarProductLightResult(
          carProduct = carProduct
      )
    }
    // Absent fields fall back to the class defaults through the synthetic constructor
    val localConstructor: Constructor<GetCarProductLightResult> = this.constructorRef
        ?: GetCarProductLightResult::class.java.getDeclaredConstructor(CarProductLight::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // For {} the mask stays -1, so the set bit 0 selects the default carProduct; the trailing null
    // fills the marker parameter.
    return localConstructor.newInstance(carProduct, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: GetCarProductLightResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carProduct")
    nullableCarProductLightAdapter.toJson(writer, value_.carProduct)
    writer.endObject()
  }
}
