/*
 * Moshi adapter converting SetDefaultPaymentCardParams to and from a JSON object with one cardId
 * string member. fromJson reads cardId through a delegated String adapter, skips other names and
 * builds the params after endObject; toJson writes only that member.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SetDefaultPaymentCardParamsJsonAdapter(moshi: Moshi) : JsonAdapter<SetDefaultPaymentCardParams>() {
  /**
   * Index 0 matches cardId; any other name makes selectName return -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cardId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
                                                                 String::class.java,
                                                                 emptySet(),
                                                                 "cardId")

  override fun fromJson(reader: JsonReader): SetDefaultPaymentCardParams? {
    var cardId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cardId = stringAdapter.fromJson(reader)
          // An explicit JSON null for cardId fails here instead of being treated as absent.
          if (cardId == null) {
            throw Util.unexpectedNull("cardId", "cardId", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SetDefaultPaymentCardParams(
        cardId = cardId ?: throw Util.missingProperty("cardId", "cardId", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: SetDefaultPaymentCardParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cardId")
    stringAdapter.toJson(writer, value_.cardId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"SetDefaultPaymentCardParams"})"
}
