/*
 * Converts CarRentalRegulationTerm to and from a JSON object with string fields title and url.
 * fromJson gathers each field into a nullable local and builds the object only after the whole
 * JSON object is consumed. toJson always writes both fields in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATED_IDENTITY_EQUALS")
class CarRentalRegulationTermJsonAdapter(moshi: Moshi) : JsonAdapter<CarRentalRegulationTerm>() {

  /**
   * selectName returns 0 for title and 1 for url, so this order must match the when branches
   * below.
   */
  private val options = JsonReader.Options.of("title", "url")

  private val stringAdapter = moshi.adapter<String>(String::class.java,
      emptySet(), "title")

  override fun toString(): String = "GeneratedJsonAdapter(CarRentalRegulationTerm)"

  override fun fromJson(reader: JsonReader): CarRentalRegulationTerm {
    reader.beginObject()
    var title: String? = null
    var url: String? = null
    while (reader.hasNext()) {
      // A key that is present but null fails here with unexpectedNull, and a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the input fails here with missingProperty, which is a separate error from
    // the explicit-null case above.
    return CarRentalRegulationTerm(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CarRentalRegulationTerm?) {
    if(value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
