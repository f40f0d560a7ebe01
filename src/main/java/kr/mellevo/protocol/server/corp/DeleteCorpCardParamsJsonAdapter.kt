/*
 * Reads and writes DeleteCorpCardParams as a JSON object with a single cardId key. It uses a
 * String adapter obtained from the given Moshi instance.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DeleteCorpCardParamsJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteCorpCardParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cardId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
                  "cardId")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("DeleteCorpCardParams").append(')') }

  /**
   * A missing cardId throws missingProperty after endObject, and a null value throws
   * unexpectedNull at once. Any other key is skipped, so {"cardId":"a","x":1} yields cardId "a".
   */
  public override fun fromJson(reader: JsonReader): DeleteCorpCardParams {
    var cardId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If cardId appears twice, the last value wins.
        0 -> cardId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardId", "cardId", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeleteCorpCardParams(
        cardId = cardId ?: throw Util.missingProperty("cardId", "cardId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DeleteCorpCardParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output always has exactly one key, which matches what fromJson accepts.
    writer.beginObject()
    writer.name("cardId")
    stringAdapter.toJson(writer, value_.cardId)
    writer.endObject()
  }
}
