/*
 * Maps AddCarRentalExtendParams to and from a JSON object with the keys carRentalId,
 * parentCarRentalId and type. One shared String adapter serves both ID fields, and a separate
 * adapter handles Type. Both are taken from the given Moshi at construction. fromJson fills three
 * nullable locals as keys arrive in any order, then builds the object only if all three are
 * present, and toJson writes the keys in a fixed order.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddCarRentalExtendParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddCarRentalExtendParams>() {
  /**
   * The position of each name fixes the selectName result handled in fromJson (0, 1 or 2), so
   * reordering these names needs matching changes to the when cases.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("carRentalId",
      "parentCarRentalId", "type")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "carRentalId")

  private val typeAdapter: JsonAdapter<AddCarRentalExtendParams.Type> =
      moshi.adapter(AddCarRentalExtendParams.Type::class.java, emptySet(), "type")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("AddCarRentalExtendParams").append(')') }

  override fun fromJson(reader: JsonReader): AddCarRentalExtendParams {
    var carRentalId: String? = null
    var parentCarRentalId: String? = null
    var type: AddCarRentalExtendParams.Type? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          carRentalId = stringAdapter.fromJson(reader)
          if (carRentalId == null) throw Util.unexpectedNull("carRentalId", "carRentalId",
              reader)
        }
        1 -> {
          parentCarRentalId = stringAdapter.fromJson(reader)
          if (parentCarRentalId == null) throw Util.unexpectedNull("parentCarRentalId",
              "parentCarRentalId", reader)
        }
        2 -> {
          // A JSON null is rejected on the next line, and a string that names no Type constant
          // makes Moshi's enum adapter throw.
          type = typeAdapter.fromJson(reader)
          if (type == null) throw Util.unexpectedNull("type", "type", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // For example {"carRentalId":"a","type":"ADDITIVE"} reaches here with parentCarRentalId still
    // null and fails with a missing-property error.
    return AddCarRentalExtendParams(
      carRentalId = carRentalId ?: throw Util.missingProperty("carRentalId", "carRentalId",
          reader),
      parentCarRentalId = parentCarRentalId ?: throw Util.missingProperty("parentCarRentalId",
          "parentCarRentalId", reader),
      type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AddCarRentalExtendParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("carRentalId")
    stringAdapter.toJson(writer, value_.carRentalId)
    writer.name("parentCarRentalId")
    stringAdapter.toJson(writer, value_.parentCarRentalId)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
