/*
 * Converts AnalyticsParam to and from a JSON object with the string fields "key" and "value".
 * fromJson reads names in any order into local nullable slots, ignores unknown names and builds
 * the object only after the closing brace; toJson writes both fields in a fixed order. One String
 * adapter serves both fields.
 */
package kr.mellevo.protocol.mobile.log

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AnalyticsParamJsonAdapter(moshi: Moshi) : JsonAdapter<AnalyticsParam>() {

  /**
   * selectName returns an index into this list, so 0 means key and 1 means value; reordering it
   * breaks the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  override fun toString(): String = "GeneratedJsonAdapter(AnalyticsParam)"

  override fun fromJson(reader: JsonReader): AnalyticsParam {
    var key: String? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          key = stringAdapter.fromJson(reader) ?: throw unexpectedNull("key", "key", reader)
        }
        1 -> {
          value_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("value__", "value",
              reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field that never appeared throws here, while an explicit JSON null already threw above;
    // with duplicate names the last value read wins.
    return AnalyticsParam(
        key = key ?: throw missingProperty("key", "key", reader),
        value = value_ ?: throw missingProperty("value__", "value", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: AnalyticsParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
