/*
 * Reads and writes UpdateCarProductPriceOptionParams as a JSON object with the keys carProductId
 * and priceOption, using a String adapter and a nullable CarProductPriceOption adapter from Moshi.
 * fromJson tracks in a bit mask whether priceOption was present and fails if carProductId is null
 * or absent. Depending on the mask it calls the primary constructor or a cached reflected defaults
 * constructor. toJson writes both keys, a null priceOption included.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateCarProductPriceOptionParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateCarProductPriceOptionParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("carProductId", "priceOption")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "carProductId")

  private val nullableCarProductPriceOptionAdapter: JsonAdapter<CarProductPriceOption?> =
      moshi.adapter(CarProductPriceOption::class.java, emptySet(), "priceOption")

  @Volatile
  private var constructorRef: Constructor<UpdateCarProductPriceOptionParams>? = null

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("UpdateCarProductPriceOptionParams").append(')')
  }

  override fun fromJson(reader: JsonReader): UpdateCarProductPriceOptionParams {
    var carProductId: String? = null
    var priceOption: CarProductPriceOption? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null for carProductId throws at once because the property is non-null; a
          // missing key is caught only after the object has ended.
          carProductId = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("carProductId", "carProductId", reader)

        }
        1 -> {
          priceOption = nullableCarProductPriceOptionAdapter.fromJson(reader)
          // Only priceOption has a default, so bit 1 is the tracked bit; bit 0, for carProductId,
          // is never cleared.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"carProductId":"a","priceOption":null} gives 0xfffffffd and the direct
    // constructor; without priceOption the mask stays -1 and the defaults constructor supplies
    // null.
    return if (mask0 == 0xfffffffd.toInt()) {
      UpdateCarProductPriceOptionParams(
          carProductId = carProductId ?: throw Util.missingProperty("carProductId", "carProductId", reader),
          priceOption = priceOption
      )
    } else {
      val localConstructor = this.constructorRef
          ?: UpdateCarProductPriceOptionParams::class.java.getDeclaredConstructor(String::class.java, CarProductPriceOption::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The missing-carProductId check is repeated here because this branch is reached regardless
      // of whether the id was read.
      localConstructor.newInstance(
          carProductId ?: throw Util.missingProperty("carProductId", "carProductId", reader),
          priceOption,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UpdateCarProductPriceOptionParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carProductId")
    stringAdapter.toJson(writer, value_.carProductId)
    writer.name("priceOption")
    nullableCarProductPriceOptionAdapter.toJson(writer, value_.priceOption)
    writer.endObject()
  }
}
