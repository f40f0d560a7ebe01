package kr.mellevo.protocol

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UInt64ValueJsonAdapter(moshi: Moshi) : JsonAdapter<UInt64Value>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, setOf(), "value")

  override fun toString(): String = "GeneratedJsonAdapter(UInt64Value)"

  public override fun fromJson(reader: JsonReader): UInt64Value {
    var value: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "value" and -1 for any other name, so extra fields are skipped
      // rather than failing the parse.
      when (reader.selectName(options)) {
        0 -> {
          value = longAdapter.fromJson(reader)
          if (value == null) {
            // An explicit JSON null is rejected here instead of being treated as absent.
            throw Util.unexpectedNull("value__", "value", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "value" key throws instead of defaulting to zero.
    return UInt64Value(
      value = value ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UInt64Value?) {
    if (value_ == null) {
      // Null is rejected; callers that need null must wrap this adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    longAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
