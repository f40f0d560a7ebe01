/*
 * Converts ReservationRegulationTerm to and from a JSON object with Moshi. fromJson reads keys in
 * any order into local variables, skips unknown ones and builds the term only after the object
 * closes. toJson writes title then url, and one String adapter serves both fields.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReservationRegulationTermJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReservationRegulationTerm>() {

  /**
   * The index order here drives the when branches below: 0 is title, 1 is url.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  override fun fromJson(reader: JsonReader): ReservationRegulationTerm {
    var _dataTitle: String? = null
    var _dataUrl: String? = null

    reader.beginObject()

    while (reader.hasNext()) {

      when (reader.selectName(options)) {
        -1 -> {
          // Names not in options give -1, so both the name and its value are skipped to keep the
          // reader aligned.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null fails at once, while a repeated key simply overwrites the
          // earlier value.
          _dataTitle = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("title", "title", reader)
        }
        1 -> {
          _dataUrl = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("url", "url", reader)
        }
      }

    }

    reader.endObject()

    // Missing keys are only caught here, after endObject, so an object with just a title fails on
    // url.
    return ReservationRegulationTerm(
      title = _dataTitle ?: throw Util.missingProperty("title", "title", reader),
      url = _dataUrl ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReservationRegulationTerm?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()

    writer.name("title")
    stringAdapter.toJson(writer, value_.title)

    writer.name("url")
    stringAdapter.toJson(writer, value_.url)

    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(ReservationRegulationTerm)"
  }
}
