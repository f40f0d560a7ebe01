/*
 * Converts GetSocarpassRecommendPopupResult to and from a JSON object through Moshi. fromJson
 * matches member names against the options table and holds each known field in a nullable local.
 * It skips unknown members and builds the result only after endObject, so all three fields must
 * appear with non-null values. toJson writes the same three names in a fixed order through the
 * shared String and Boolean adapters.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class GetSocarpassRecommendPopupResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetSocarpassRecommendPopupResult>() {
  /**
   * selectName returns the index of a name in this list (0 for title, 1 for deepLink, 2 for
   * isShow), and the when branches in fromJson depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "deepLink", "isShow")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isShow")

  public override fun toString(): String = buildString(54) { append("GeneratedJsonAdapter(").append("GetSocarpassRecommendPopupResult").append(')') }

  public override fun fromJson(reader: JsonReader): GetSocarpassRecommendPopupResult {
    var title: String? = null
    var deepLink: String? = null
    var isShow: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws unexpectedNull at once rather than leaving title unset.
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        }
        1 -> {
          deepLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deepLink", "deepLink",
              reader)
        }
        2 -> {
          isShow = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShow", "isShow",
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
    // A member that was never seen leaves its local null, so {"title":"a","deepLink":"b"} reaches
    // here with isShow null and throws missingProperty for isShow.
    return GetSocarpassRecommendPopupResult(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        deepLink = deepLink ?: throw Util.missingProperty("deepLink", "deepLink", reader),
        isShow = isShow ?: throw Util.missingProperty("isShow", "isShow", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetSocarpassRecommendPopupResult?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("deepLink")
    stringAdapter.toJson(writer, value_.deepLink)
    writer.name("isShow")
    booleanAdapter.toJson(writer, value_.isShow)
    writer.endObject()
  }
}
