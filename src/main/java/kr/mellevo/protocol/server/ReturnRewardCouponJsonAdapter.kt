/*
 * Converts ReturnRewardCoupon to and from a JSON object with two required string fields, name and
 * policyId. Both fields share a single String adapter obtained from the supplied Moshi instance.
 * fromJson accepts the fields in any order, skips unknown keys and fails on a null or absent
 * field. toJson always writes name then policyId and rejects a null coupon.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReturnRewardCouponJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReturnRewardCoupon>() {
  /**
   * The position of each key sets the index that selectName returns, 0 for name and 1 for
   * policyId, so it must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "policyId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ReturnRewardCoupon").append(')') }

  override fun fromJson(reader: JsonReader): ReturnRewardCoupon {
    var name: String? = null
    var policyId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A duplicated key overwrites the earlier value, so the last occurrence wins.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> policyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("policyId", "policyId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The coupon is built only after endObject, so a missing field such as policyId in
    // {"name":"a"} is reported once the whole object has been read.
    return ReturnRewardCoupon(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        policyId = policyId ?: throw Util.missingProperty("policyId", "policyId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReturnRewardCoupon?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("policyId")
    stringAdapter.toJson(writer, value_.policyId)
    writer.endObject()
  }
}
