/*
 * Converts PreviewEditCarRentalResult to and from JSON objects with the keys additionalPrices and
 * totalAdditionalPrice, passing each value to a Moshi adapter for its type. fromJson reads keys in
 * any order and records in a bit mask which optional fields were present. It then either calls the
 * constructor directly or uses a reflected default-argument constructor, which it caches. toJson
 * writes both keys on every call.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.RentalPrice
import java.lang.reflect.Constructor

public class PreviewEditCarRentalResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<PreviewEditCarRentalResult?>() {
  private val options: JsonReader.Options = JsonReader.Options.of("additionalPrices",
      "totalAdditionalPrice")

  private val nullableListOfRentalPriceAdapter: JsonAdapter<List<RentalPrice>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RentalPrice::class.java),
      emptySet(), "additionalPrices")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "totalAdditionalPrice")

  @Volatile
  private var constructorRef: Constructor<PreviewEditCarRentalResult>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(PreviewEditCarRentalResult)"

  public override fun fromJson(reader: JsonReader): PreviewEditCarRentalResult? {
    // Every bit starts set; clearing bit 0 records that additionalPrices was present, even when
    // its value is an explicit JSON null.
    var mask0 = -1
    var additionalPrices: List<RentalPrice>? = null
    var totalAdditionalPrice: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          additionalPrices = nullableListOfRentalPriceAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // An explicit JSON null fails here straight away, while a missing key fails only after the
        // whole object has been read.
        1 -> totalAdditionalPrice = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("totalAdditionalPrice", "totalAdditionalPrice", reader)
      }
    }
    reader.endObject()
    // When the key was present the mask equals 0xfffffffe and every argument is known, so no
    // reflection is needed.
    return if (mask0 == 0xfffffffe.toInt()) {
      PreviewEditCarRentalResult(
        additionalPrices = additionalPrices,
        totalAdditionalPrice = totalAdditionalPrice ?: throw
            Util.missingProperty("totalAdditionalPrice", "totalAdditionalPrice", reader)
      )
    } else {
      // Bit 0 still set (mask -1) tells the synthetic constructor to use the declared default for
      // additionalPrices. The constructor is cached in the volatile field so later calls skip
      // getDeclaredConstructor.
      val localConstructor: Constructor<PreviewEditCarRentalResult> = this.constructorRef ?:
          PreviewEditCarRentalResult::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          additionalPrices,
          totalAdditionalPrice ?: throw
              Util.missingProperty("totalAdditionalPrice", "totalAdditionalPrice", reader),
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws instead of writing a JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: PreviewEditCarRentalResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("additionalPrices")
    nullableListOfRentalPriceAdapter.toJson(writer, value_.additionalPrices)
    writer.name("totalAdditionalPrice")
    intAdapter.toJson(writer, value_.totalAdditionalPrice)
    writer.endObject()
  }
}
