/*
 * Converts BytesValue to and from a JSON object with one "value" key. The byte encoding is
 * whatever the ByteArray adapter from the given Moshi instance reads and writes. While reading,
 * unknown keys are skipped and a repeated "value" replaces the earlier one. The result is built
 * only after the object closes.
 */
package kr.mellevo.protocol

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BytesValueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BytesValue>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val byteArrayAdapter: JsonAdapter<ByteArray> = moshi.adapter(ByteArray::class.java, emptySet(), "value")

  override fun toString(): String = "GeneratedJsonAdapter(BytesValue)"

  override fun fromJson(reader: JsonReader): BytesValue {
    var value__: ByteArray? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          value__ = byteArrayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null here means the key was absent, because a JSON null value already threw inside the
    // loop.
    return BytesValue(
        value = value__ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BytesValue?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    byteArrayAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
