/*
 * Converts CarRentalFee to and from a JSON object with originPrice, lowestPrice and
 * discountPercent. Both prices share one primitive Int adapter, and the percent uses a String
 * adapter. Reading tolerates any key order and skips unknown keys, while writing always emits all
 * three keys in declaration order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CarRentalFeeJsonAdapter(moshi: Moshi) : JsonAdapter<CarRentalFee>() {
  /**
   * selectName maps these keys to 0, 1 and 2 in this order, matching the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("originPrice", "lowestPrice",
      "discountPercent")

  /**
   * Looked up for the primitive int type and shared by both prices, so a JSON null for either
   * price throws unexpectedNull rather than becoming 0.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "originPrice")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "discountPercent")

  override fun toString(): String = "GeneratedJsonAdapter(CarRentalFee)"

  override fun fromJson(reader: JsonReader): CarRentalFee {
    // Nullable locals separate a key never seen from a real 0, so
    // {"lowestPrice":0,"discountPercent":"0%"} still fails on the missing originPrice.
    var originPrice: Int? = null
    var lowestPrice: Int? = null
    var discountPercent: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> originPrice = intAdapter.fromJson(reader) ?: throw unexpectedNull("originPrice",
            "originPrice", reader)
        1 -> lowestPrice = intAdapter.fromJson(reader) ?: throw unexpectedNull("lowestPrice",
            "lowestPrice", reader)
        2 -> discountPercent = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("discountPercent", "discountPercent", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value leaves the reader at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property is required, and each absent key throws missingProperty naming that field,
    // checked only after endObject.
    return CarRentalFee(
        originPrice = originPrice ?: throw missingProperty("originPrice", "originPrice", reader),
        lowestPrice = lowestPrice ?: throw missingProperty("lowestPrice", "lowestPrice", reader),
        discountPercent = discountPercent ?:
            throw missingProperty("discountPercent", "discountPercent", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CarRentalFee?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("originPrice")
    intAdapter.toJson(writer, value_.originPrice)
    writer.name("lowestPrice")
    intAdapter.toJson(writer, value_.lowestPrice)
    writer.name("discountPercent")
    stringAdapter.toJson(writer, value_.discountPercent)
    writer.endObject()
  }
}
