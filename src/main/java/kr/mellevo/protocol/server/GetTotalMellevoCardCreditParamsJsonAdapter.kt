/*
 * A Moshi adapter for GetTotalMellevoCardCreditParams that accepts any JSON object, discards every
 * member, and writes an empty object {}.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class GetTotalMellevoCardCreditParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetTotalMellevoCardCreditParams>() {
  /**
   * With no names in options, selectName returns -1 for every member, so the loop only ever takes
   * the skip branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  public override fun toString(): String = "GeneratedJsonAdapter(GetTotalMellevoCardCreditParams)"

  public override fun fromJson(reader: JsonReader): GetTotalMellevoCardCreditParams {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetTotalMellevoCardCreditParams()
  }

  public override fun toJson(writer: JsonWriter, value_: GetTotalMellevoCardCreditParams?): Unit {
    if (value_ == null) {
      // Null is refused instead of being written as JSON null, and nullable values must go through
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
