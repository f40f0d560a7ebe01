/*
 * Converts GetRentalCancelFeeResult to and from a JSON object with one key, case, and hands the
 * enum value itself to the adapter Moshi supplies for RentalCancelFeeCase. Reading walks the
 * object's names, matches them by index against options, and builds the result only after
 * endObject.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * Moshi로 구현된 [GetRentalCancelFeeResult]의 [JsonAdapter]입니다.
 */
@Suppress("unused", "RedundantVisibilityModifier")
internal class GetRentalCancelFeeResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetRentalCancelFeeResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("case")

  private val rentalCancelFeeCaseAdapter: JsonAdapter<RentalCancelFeeCase> =
      moshi.adapter(RentalCancelFeeCase::class.java, emptySet(), "case")

  override fun toString(): String = "GeneratedJsonAdapter(GetRentalCancelFeeResult)"

  override fun fromJson(reader: JsonReader): GetRentalCancelFeeResult {
    var case: RentalCancelFeeCase? = null
    reader.beginObject()
    selectName@ while (reader.hasNext()) {
      // selectName returns 0 for "case" and -1 for any other name, which is skipped along with its
      // value; if case appears twice, the later value wins.
      when (reader.selectName(options)) {
        0 -> {
          val caseNonNull: RentalCancelFeeCase = this.rentalCancelFeeCaseAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("case", "case", reader)
          case = caseNonNull
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent case key throws missingProperty, while an explicit null has already been rejected
    // by unexpectedNull.
    return GetRentalCancelFeeResult(
        case = case ?: throw Util.missingProperty("case", "case", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetRentalCancelFeeResult?): Unit {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("case")
    this.rentalCancelFeeCaseAdapter.toJson(writer, value_.case)
    writer.endObject()
  }
}
