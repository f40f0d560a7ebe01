/*
 * Converts the params class to and from a JSON object with one key, productId. fromJson walks the
 * object's names and matches each against the options table. It skips any key it doesn't know, and
 * after the loop it insists that productId was found. toJson writes that one field back.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetPromotionMellevoPassDetailParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetPromotionMellevoPassDetailParams>() {
  /**
   * Index 0 here is the case that the when in fromJson matches for productId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "productId")


  override fun fromJson(reader: JsonReader): GetPromotionMellevoPassDetailParams {
    var productId: String? = null
    reader.beginObject()
    // If the key appears more than once, each later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here with unexpectedNull, while an absent key fails later with
        // missingProperty. For example, {"productId":null} throws here and {} throws at the
        // return.
        0 -> productId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("productId", "productId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetPromotionMellevoPassDetailParams(
        productId = productId ?: throw Util.missingProperty("productId", "productId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetPromotionMellevoPassDetailParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productId")
    stringAdapter.toJson(writer, value_.productId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("GetPromotionMellevoPassDetailParams").append(')')
  }
}
