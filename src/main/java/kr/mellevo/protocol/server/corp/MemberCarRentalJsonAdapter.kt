/*
 * Converts MemberCarRental to and from a JSON object with Moshi, using one key per constructor
 * property. Reading matches each key against a prebuilt options table and decodes the value with a
 * shared String or Int adapter. A JSON null is rejected as soon as it is read, while absent keys
 * are detected only after the object closes. Writing emits every property in declaration order.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MemberCarRentalJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MemberCarRental>() {
  /**
   * The order of these names sets the indices that selectName returns in fromJson, so reordering
   * them would route values to the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("memberId", "name", "userid",
      "carRentalCount", "chargedAmount", "discountAmount", "paymentAmount")

  /**
   * One adapter is shared by memberId, name and userid.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "memberId")

  /**
   * Likewise shared by all four Int properties.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "carRentalCount")

  override fun toString(): String = "GeneratedJsonAdapter(MemberCarRental)"

  /**
   * Each property starts as null so that, after the loop, null means its key never appeared.
   */
  override fun fromJson(reader: JsonReader): MemberCarRental {
    reader.beginObject()
    var memberId: String? = null
    var name: String? = null
    var userid: String? = null
    var carRentalCount: Int? = null
    var chargedAmount: Int? = null
    var discountAmount: Int? = null
    var paymentAmount: Int? = null
    // A repeated key overwrites the value read earlier, so its last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> memberId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("memberId", "memberId", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> userid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userid",
            "userid", reader)
        3 -> carRentalCount = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("carRentalCount", "carRentalCount", reader)
        4 -> chargedAmount = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("chargedAmount", "chargedAmount", reader)
        5 -> discountAmount = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("discountAmount", "discountAmount", reader)
        6 -> paymentAmount = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("paymentAmount", "paymentAmount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader on the next key, so an unknown
          // entry such as "note":{...} is dropped whole.
          reader.skipValue()
        }
      }
    }
    // Missing keys are checked only here, after the whole object is consumed. For example, a body
    // without paymentAmount fails with missingProperty instead of producing a partial object.
    reader.endObject()
    return MemberCarRental(
        memberId = memberId ?: throw Util.missingProperty("memberId", "memberId", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        userid = userid ?: throw Util.missingProperty("userid", "userid", reader),
        carRentalCount = carRentalCount ?: throw Util.missingProperty("carRentalCount",
            "carRentalCount", reader),
        chargedAmount = chargedAmount ?: throw Util.missingProperty("chargedAmount",
            "chargedAmount", reader),
        discountAmount = discountAmount ?: throw Util.missingProperty("discountAmount",
            "discountAmount", reader),
        paymentAmount = paymentAmount ?: throw Util.missingProperty("paymentAmount",
            "paymentAmount", reader)
    )
  }

  /**
   * Only non-null values are accepted, and callers that need null output must wrap the adapter
   * with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: MemberCarRental?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is always written, in the same order as the options table.
    writer.beginObject()
    writer.name("memberId")
    stringAdapter.toJson(writer, value_.memberId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("userid")
    stringAdapter.toJson(writer, value_.userid)
    writer.name("carRentalCount")
    intAdapter.toJson(writer, value_.carRentalCount)
    writer.name("chargedAmount")
    intAdapter.toJson(writer, value_.chargedAmount)
    writer.name("discountAmount")
    intAdapter.toJson(writer, value_.discountAmount)
    writer.name("paymentAmount")
    intAdapter.toJson(writer, value_.paymentAmount)
    writer.endObject()
  }
}
