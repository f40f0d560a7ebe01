/*
 * Reads and writes SmsAuthCompleteResult as a JSON object with no fields, so input objects with
 * any content are accepted and output is always {}.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SmsAuthCompleteResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<SmsAuthCompleteResult>() {
  /**
   * With no names registered, selectName returns -1 for every key, so each entry in the input is
   * skipped below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()
  public override fun fromJson(reader: JsonReader): SmsAuthCompleteResult {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SmsAuthCompleteResult()
  }

  public override fun toJson(writer: JsonWriter, value_: SmsAuthCompleteResult?) {
    if (value_ == null) {
      // Null is rejected here; callers that need to write null must wrap the adapter with
      // nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  public override fun toString(): String =
      buildString(48) {
          append("GeneratedJsonAdapter")
          append("(").append("SmsAuthCompleteResult").append(")")
        }
}
