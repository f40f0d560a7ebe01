/*
 * A Moshi adapter for GetTotalMellevoCardCreditResult. fromJson scans the object, stores
 * totalCredit from its one known name through the Long adapter, and skips every other member. It
 * then builds the result after endObject. toJson writes the object as {"totalCredit": n}.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class GetTotalMellevoCardCreditResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetTotalMellevoCardCreditResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("totalCredit")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "totalCredit")

  public override fun toString(): String = "GeneratedJsonAdapter(GetTotalMellevoCardCreditResult)"

  public override fun fromJson(reader: JsonReader): GetTotalMellevoCardCreditResult {
    // Null here means the member has not been seen yet, and a non-null value after the loop means
    // it appeared with a non-null number.
    var totalCredit: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          totalCredit = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCredit",
              "totalCredit", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"other":1} leaves totalCredit null and throws missingProperty here, while
    // {"totalCredit":null} has already failed inside the loop with unexpectedNull.
    return GetTotalMellevoCardCreditResult(
        totalCredit = totalCredit ?: throw Util.missingProperty("totalCredit", "totalCredit", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetTotalMellevoCardCreditResult?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalCredit")
    longAdapter.toJson(writer, value_.totalCredit)
    writer.endObject()
  }
}
