/*
 * Reads and writes StringValue as a JSON object with the single key value, delegating the string
 * itself to Moshi's String adapter. fromJson skips unknown keys and fails if value is null or
 * absent; toJson rejects a null StringValue.
 */
package kr.mellevo.protocol

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StringValueJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StringValue>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("StringValue").append(')') }

  override fun fromJson(reader: JsonReader): StringValue {
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          value_ = stringAdapter.fromJson(reader)
          if (value_ == null) {
            throw Util.unexpectedNull("value__", "value", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped, so {"value":"a","extra":1} still reads as StringValue("a").
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var result: StringValue? = null
    // An object without the value key, such as {}, throws missingProperty here.
    Unit.let {
      result = StringValue(
          value = value_ ?: throw Util.missingProperty("value__", "value", reader))
    }
    return result!!
  }

  /**
   * Null input throws instead of writing JSON null; nullSafe() wraps the adapter to allow it.
   */
  override fun toJson(writer: JsonWriter, value_: StringValue?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
