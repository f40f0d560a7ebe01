/*
 * Converts AddressedLocation to and from a JSON object through Moshi, passing each double to
 * doubleAdapter and each string to stringAdapter. fromJson accepts names in any order and collects
 * the values into nullable locals. It builds the object only once every field is present. toJson
 * writes all six fields in a fixed order.
 */
package kr.mellevo.protocol

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddressedLocationJsonAdapter(moshi: Moshi) : JsonAdapter<AddressedLocation>() {
  /**
   * Each position in this list is the branch number matched in fromJson's when, so the list order
   * and those cases must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lng", "lat", "name", "address",
      "buildingName", "displayName")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "lng")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * A JSON null for any field throws at once through unexpectedNull, while an absent field is only
   * caught after endObject through missingProperty; a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): AddressedLocation {
    var lng: Double? = null
    var lat: Double? = null
    var name: String? = null
    var address: String? = null
    var buildingName: String? = null
    var displayName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> lng = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng", "lng", reader)
        1 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        3 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address",
            reader)
        4 -> buildingName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buildingName",
            "buildingName", reader)
        5 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
            "displayName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone leaves the value pending, so skipValue is needed before the next name;
          // for example, an extra key "zip":"123" is dropped entirely.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AddressedLocation(
        lng = lng ?: throw Util.missingProperty("lng", "lng", reader),
        lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        address = address ?: throw Util.missingProperty("address", "address", reader),
        buildingName = buildingName ?: throw Util.missingProperty("buildingName", "buildingName",
            reader),
        displayName = displayName ?: throw Util.missingProperty("displayName", "displayName", reader))
  }

  /**
   * Rejects a null value; callers with nullable data need the nullSafe() wrapper named in the
   * message.
   */
  override fun toJson(writer: JsonWriter, value_: AddressedLocation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lng")
    doubleAdapter.toJson(writer, value_.lng)
    writer.name("lat")
    doubleAdapter.toJson(writer, value_.lat)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("buildingName")
    stringAdapter.toJson(writer, value_.buildingName)
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("AddressedLocation").append(')')
  }
}
