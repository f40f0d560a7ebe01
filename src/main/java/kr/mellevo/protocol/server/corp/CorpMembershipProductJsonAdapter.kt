/*
 * Converts CorpMembershipProduct to and from a JSON object with nine fixed keys, using Moshi. On
 * reading, each key is matched against a prebuilt options table. Its value is decoded by a
 * delegate adapter for its type and held in a nullable local. The object is built only after the
 * closing brace, once every key has been seen. On writing, all nine keys are emitted in a fixed
 * order through the same delegates, which are looked up once from the Moshi instance at
 * construction.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class CorpMembershipProductJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CorpMembershipProduct>() {
  /**
   * selectName returns each name's index in this list, and the when branches in fromJson are
   * numbered by that index, so reordering names here means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "productName", "tagName",
      "summary", "description", "amount", "isShow", "viewOrder", "state")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * This one Int adapter serves both amount and viewOrder; the name passed to the lookup only
   * labels it.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "amount")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isShow")

  private val stateAdapter: JsonAdapter<CorpMembershipProduct.State> =
      moshi.adapter(CorpMembershipProduct.State::class.java, emptySet(), "state")

  override fun toString(): String = "GeneratedJsonAdapter(CorpMembershipProduct)"

  /**
   * A JSON null for any known key throws at once, while an absent key throws only after the whole
   * object is read; if a key repeats, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): CorpMembershipProduct {
    var id: String? = null
    var productName: String? = null
    var tagName: String? = null
    var summary: String? = null
    var description: String? = null
    var amount: Int? = null
    var isShow: Boolean? = null
    var viewOrder: Int? = null
    var state: CorpMembershipProduct.State? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Any name not in options selects -1.
      when (reader.selectName(options)) {
        0 -> id =
            stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> productName =
            stringAdapter.fromJson(reader) ?: throw unexpectedNull("productName", "productName",
                reader)
        2 -> tagName =
            stringAdapter.fromJson(reader) ?: throw unexpectedNull("tagName", "tagName", reader)
        3 -> summary = stringAdapter.fromJson(reader) ?: throw unexpectedNull("summary", "summary",
            reader)
        4 -> description =
            stringAdapter.fromJson(reader) ?: throw unexpectedNull("description", "description",
                reader)
        5 -> amount = intAdapter.fromJson(reader) ?: throw unexpectedNull("amount", "amount",
            reader)
        6 -> isShow = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isShow", "isShow",
            reader)
        7 -> viewOrder = intAdapter.fromJson(reader) ?: throw unexpectedNull("viewOrder",
            "viewOrder", reader)
        8 -> state = stateAdapter.fromJson(reader) ?: throw unexpectedNull("state", "state", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the unknown member's whole value, including any nested arrays or
          // objects, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with no "state" key reaches this point with state still null, and
    // missingProperty fails for "state".
    return CorpMembershipProduct(
        id = id ?: throw missingProperty("id", "id", reader),
        productName = productName ?: throw missingProperty("productName", "productName", reader),
        tagName = tagName ?: throw missingProperty("tagName", "tagName", reader),
        summary = summary ?: throw missingProperty("summary", "summary", reader),
        description = description ?: throw missingProperty("description", "description", reader),
        amount = amount ?: throw missingProperty("amount", "amount", reader),
        isShow = isShow ?: throw missingProperty("isShow", "isShow", reader),
        viewOrder = viewOrder ?: throw missingProperty("viewOrder", "viewOrder", reader),
        state = state ?: throw missingProperty("state", "state", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CorpMembershipProduct?) {
    // A null product is rejected rather than written as JSON null; callers that need nullable
    // output must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("productName")
    stringAdapter.toJson(writer, value_.productName)
    writer.name("tagName")
    stringAdapter.toJson(writer, value_.tagName)
    writer.name("summary")
    stringAdapter.toJson(writer, value_.summary)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("amount")
    intAdapter.toJson(writer, value_.amount)
    writer.name("isShow")
    booleanAdapter.toJson(writer, value_.isShow)
    writer.name("viewOrder")
    intAdapter.toJson(writer, value_.viewOrder)
    writer.name("state")
    stateAdapter.toJson(writer, value_.state)
    writer.endObject()
  }
}
