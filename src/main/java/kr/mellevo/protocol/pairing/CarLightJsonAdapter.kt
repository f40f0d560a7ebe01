/*
 * Converts CarLight to and from a JSON object keyed id, name and carNumber. Writing emits the keys
 * in that order and rejects a null CarLight; reading takes keys in any order, skips unknown ones
 * and throws on a JSON null or a missing key.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CarLightJsonAdapter(moshi: Moshi) : JsonAdapter<CarLight>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "carNumber")
  /**
   * One String adapter from Moshi serves all three fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  override fun toString(): String = "GeneratedJsonAdapter(CarLight)"

  override fun toJson(writer: JsonWriter, value_: CarLight?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values." )
    }
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    this.stringAdapter.toJson(writer, value_.name)
    writer.name("carNumber")
    this.stringAdapter.toJson(writer, value_.carNumber)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): CarLight {
    var id: String? = null
    var name: String? = null
    var carNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index in options, so 0, 1 and 2 stand for id, name and carNumber, and
      // -1 for any other key.
      when (reader.selectName(this.options)) {
        0 -> id = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> name = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        2 -> carNumber = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("carNumber", "carNumber", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input leaves its variable null and throws missingProperty; a repeated
    // key keeps its last value.
    return CarLight(
        id = id ?: throw missingProperty("id", "id", reader),
        name = name ?: throw missingProperty("name", "name", reader),
        carNumber = carNumber ?: throw missingProperty("carNumber", "carNumber", reader)
    )
  }
}
