/*
 * Reads and writes UInt64Value as a JSON object with one "value" field, delegating the number to a
 * Long adapter obtained from the given Moshi. Reading loops over the object's fields, remembering
 * the last "value" found; writing always produces exactly that single field, and a null
 * UInt64Value is refused.
 */
package kr.mellevo.protocol

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UInt64ValueJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UInt64Value>() {
  /**
   * In selectName, index 0 means "value" and any other name gives -1, so extra fields are
   * skipped rather than failing the parse.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "value")

  /**
   * Capacity 33 fits the text exactly: 21 characters of prefix, 11 for UInt64Value and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("UInt64Value").append(')') }

  override fun fromJson(reader: JsonReader): UInt64Value {
    var value_value: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value throws immediately; when "value" appears twice, the later one wins.
        0 -> value_value = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // If "value" never appeared, as in {}, this throws a missing-property error rather than using
    // zero.
    return UInt64Value(
      value = value_value ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UInt64Value?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    longAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
