/*
 * Reads and writes SendReceiptEmailResult for Moshi as a JSON object with no properties. The
 * options table is empty, so every name in the input gets -1 from selectName and is skipped along
 * with its value. Any object, such as {"a":1}, therefore decodes to a new empty result.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("NAME_SHADOWING", "unused", "RedundantVisibilityModifier")
public class SendReceiptEmailResultJsonAdapter(moshi: Moshi) : JsonAdapter<SendReceiptEmailResult>()
    {
  private val options: JsonReader.Options = JsonReader.Options.of()

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SendReceiptEmailResult").append(')') }

  public override fun fromJson(reader: JsonReader): SendReceiptEmailResult {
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

    return SendReceiptEmailResult()
  }

  /**
   * Any non-null value is written as {}. A null value throws here unless the adapter is wrapped
   * with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: SendReceiptEmailResult?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
