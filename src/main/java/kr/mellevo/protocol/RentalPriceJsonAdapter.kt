/*
 * Converts RentalPrice to and from a JSON object with keys type, price and description, using
 * per-field adapters taken from the given Moshi at construction. fromJson gathers values into
 * nullable locals while skipping unknown keys. It builds the RentalPrice only after endObject, so
 * a key that is missing or explicitly null raises an error instead of taking a default. toJson
 * writes the three keys in fixed order and rejects a null value.
 */
package kr.mellevo.protocol

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RentalPriceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RentalPrice>() {
  /**
   * selectName returns the position of a name in this list (type 0, price 1, description 2), which
   * the when branches in fromJson rely on; reordering names without the branches would swap
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type",
      "price",
      "description")

  private val rentalPriceTypeAdapter: JsonAdapter<RentalPriceType> =
      moshi.adapter(RentalPriceType::class.java, emptySet(), "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "price")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RentalPrice").append(')') }

  override fun fromJson(reader: JsonReader): RentalPrice {
    var type: RentalPriceType? = null
    var price: Int? = null
    var description: String? = null
    reader.beginObject()
    // If a key repeats, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = rentalPriceTypeAdapter.fromJson(reader)
          // A key that is present with JSON null fails here through unexpectedNull, separately
          // from an absent key, which fails at construction below.
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
        }
        1 -> {
          price = intAdapter.fromJson(reader)
          if (price == null) {
            throw Util.unexpectedNull("price", "price", reader)
          }
        }
        2 -> {
          description = stringAdapter.fromJson(reader)
          if (description == null) {
            throw Util.unexpectedNull("description", "description", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var result: RentalPrice? = null
    // Arguments are checked in order, so {"price":100,"description":"x"} throws missingProperty
    // for type before the constructor runs.
    Unit.let {
      result = RentalPrice(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          price = price ?: throw Util.missingProperty("price", "price", reader),
          description = description ?: throw Util.missingProperty("description", "description",
              reader))
    }
    return result!!
  }

  /**
   * Null input throws rather than writing JSON null; nullSafe() wraps the adapter to allow it.
   */
  override fun toJson(writer: JsonWriter, value_: RentalPrice?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    rentalPriceTypeAdapter.toJson(writer, value_.type)
    writer.name("price")
    intAdapter.toJson(writer, value_.price)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
