/*
 * Converts DownLoadClubCouponParams to and from a JSON object with one policyId field, passing the
 * string itself to Moshi's String adapter. fromJson matches each key against the options table,
 * skips unknown keys, and requires policyId to be present and non-null. toJson always writes
 * exactly that one field.
 */
package kr.mellevo.protocol.server.club

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DownLoadClubCouponParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<DownLoadClubCouponParams>() {

  private val options: JsonReader.Options = JsonReader.Options.of("policyId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "policyId")

  override fun fromJson(reader: JsonReader): DownLoadClubCouponParams {
    var policyId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here at once, while an absent key is caught only after the loop ends.
        0 -> policyId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("policyId", "policyId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"other":1} is read to the end, and then the missing-property error for policyId is
    // thrown.
    return DownLoadClubCouponParams(
        policyId = policyId ?: throw Util.missingProperty("policyId", "policyId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DownLoadClubCouponParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
          " values.")
    }
    writer.beginObject()
    writer.name("policyId")
    stringAdapter.toJson(writer, value_.policyId)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("DownLoadClubCouponParams").append(')')
  }
}
