/*
 * Reads and writes the four-field JSON object for SendReturnFeedbackParams through Moshi, using
 * sub-adapters taken once from the Moshi instance at construction. fromJson collects the fields in
 * any order and then builds the object. It calls the constructor directly when both optional
 * fields appeared. Otherwise it calls the class's synthetic defaults constructor, found by
 * reflection and cached in constructorRef. toJson writes the fields back in a fixed order, and
 * both methods reject a null value unless the adapter is wrapped with nullSafe.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.StringValue
import java.lang.reflect.Constructor

class SendReturnFeedbackParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendReturnFeedbackParams>() {
  /**
   * Names indexed 0 to 3; selectName returns these indexes, or -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reservationId", "type", "memo",
      "questionIds")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "reservationId")

  private val feedbackTypeAdapter: JsonAdapter<SendReturnFeedbackParams.FeedbackType> =
      moshi.adapter(SendReturnFeedbackParams.FeedbackType::class.java, emptySet(), "type")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, emptySet(), "memo")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "questionIds")

  /**
   * Cached reflective constructor, looked up on the first read that lacks an optional field;
   * volatile so a lookup made on one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<SendReturnFeedbackParams>? = null

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("SendReturnFeedbackParams").append(')') }

  override fun fromJson(reader: JsonReader): SendReturnFeedbackParams {
    var reservationId: String? = null
    var type: SendReturnFeedbackParams.FeedbackType? = null
    var memo: StringValue? = null
    var questionIds: List<String>? = null
    // All bits set means every field is still to be defaulted; bit 2 is cleared for memo and bit 3
    // for questionIds when their names appear, even with a JSON null value.
    var mask = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null here throws at once, while an absent name is only caught after endObject.
          reservationId = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("reservationId", "reservationId", reader)
        }
        1 -> {
          type = feedbackTypeAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("type", "type", reader)
        }
        2 -> {
          memo = nullableStringValueAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          questionIds = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // Equals the start value with bits 2 and 3 cleared, so both optional names were read. Example:
    // an object holding only memo leaves mask 0xfffffffb, fails this test, and goes to the
    // reflective path with bit 3 still set so questionIds takes its default.
    if (mask == 0xfffffff3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SendReturnFeedbackParams(
          reservationId = reservationId ?: throw Util.missingProperty("reservationId",
              "reservationId", reader),
          type = type ?: throw Util.missingProperty("type", "type", reader),
          memo = memo,
          questionIds = questionIds
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SendReturnFeedbackParams> =
          this.constructorRef ?:
              SendReturnFeedbackParams::class.java.getDeclaredConstructor(String::class.java,
              SendReturnFeedbackParams.FeedbackType::class.java, StringValue::class.java,
              List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing mask tells the synthetic constructor which parameters to replace with
      // defaults; the final null fills the marker parameter.
      return localConstructor.newInstance(
          reservationId ?: throw Util.missingProperty("reservationId", "reservationId", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          memo,
          questionIds,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SendReturnFeedbackParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservationId")
    stringAdapter.toJson(writer, value_.reservationId)
    writer.name("type")
    feedbackTypeAdapter.toJson(writer, value_.type)
    writer.name("memo")
    nullableStringValueAdapter.toJson(writer, value_.memo)
    writer.name("questionIds")
    nullableListOfStringAdapter.toJson(writer, value_.questionIds)
    writer.endObject()
  }
}
