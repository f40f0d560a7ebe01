/*
 * Converts PaidItem to and from a JSON object with Moshi, using delegate adapters built once in
 * the constructor. fromJson reads names in any order into locals and records which optional
 * properties appeared in a bit mask. After the object closes, it builds the item directly or
 * through PaidItem's defaults constructor. toJson writes all seven properties in declaration
 * order.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor
import kr.mellevo.protocol.StringValue

public class PaidItemJsonAdapter(moshi: Moshi) : JsonAdapter<PaidItem>() {
  /**
   * The position of each name here is the index selectName returns, so every branch in fromJson
   * must keep that same number.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "state", "name", "amount",
      "description", "receiptUrl", "responseMessage")

  private val typeAdapter: JsonAdapter<PaidItem.Type> = moshi.adapter(PaidItem.Type::class.java,
      emptySet(), "type")

  private val stateAdapter: JsonAdapter<PaidItem.State> = moshi.adapter(PaidItem.State::class.java,
      emptySet(), "state")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "amount")

  /**
   * This one adapter is shared by description, receiptUrl and responseMessage.
   */
  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, emptySet(), "description")

  /**
   * Filled on first need; volatile so other threads see it, and a race only repeats the reflective
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PaidItem>? = null

  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("PaidItem").append(')') }

  public override fun fromJson(reader: JsonReader): PaidItem {
    var type: PaidItem.Type? = null
    var state: PaidItem.State? = null
    var name: String? = null
    var amount: Int? = null
    var description: StringValue? = null
    var receiptUrl: StringValue? = null
    var responseMessage: StringValue? = null
    // One cleared bit per optional property that was read
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the index of a name found in options, or -1 for any other name.
      when (reader.selectName(options)) {
        // A JSON null for a required property fails here at once, while an absent one fails only
        // after the object ends.
        0 -> {
          type = typeAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("type", "type", reader)
        }
        1 -> {
          state = stateAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("state", "state", reader)
        }
        2 -> {
          name = stringAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("name", "name", reader)
        }
        3 -> {
          amount = intAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("amount", "amount", reader)
        }
        // Reading an optional value clears its bit even when that value is null, which equals its
        // default anyway.
        4 -> {
          description = nullableStringValueAdapter.fromJson(reader)
          // 0xffffffef clears bit 4 (16), matching description's parameter position. receiptUrl
          // clears bit 5 (32) and responseMessage bit 6 (64).
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          receiptUrl = nullableStringValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          responseMessage = nullableStringValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the whole value, nested objects or arrays included, so reading resumes at the
          // next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 minus 16+32+64 is -113, or 0xffffff8f, so this holds only when all three optional names
    // were read.
    if (mask0 == 0xffffff8f.toInt()) {
      // All optional properties were present, so the primary constructor can be used
      return PaidItem(
          type = type ?: throw JsonUtil.missingProperty("type", "type", reader),
          state = state ?: throw JsonUtil.missingProperty("state", "state", reader),
          name = name ?: throw JsonUtil.missingProperty("name", "name", reader),
          amount = amount ?: throw JsonUtil.missingProperty("amount", "amount", reader),
          description = description,
          receiptUrl = receiptUrl,
          responseMessage = responseMessage
          )
    } else {
      // Missing optional properties take their defaults through the synthetic constructor
      val localConstructor: Constructor<PaidItem> = this.constructorRef ?:
          PaidItem::class.java.getDeclaredConstructor(PaidItem.Type::class.java,
          PaidItem.State::class.java, String::class.java, Int::class.javaPrimitiveType,
          StringValue::class.java, StringValue::class.java, StringValue::class.java,
          Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Arguments are the seven values, then the mask, then a marker, and a set bit makes that
      // parameter take its default. For example, if only description was read, the mask is
      // 0xffffffef, so receiptUrl and responseMessage become null.
      return localConstructor.newInstance(
          type ?: throw JsonUtil.missingProperty("type", "type", reader),
          state ?: throw JsonUtil.missingProperty("state", "state", reader),
          name ?: throw JsonUtil.missingProperty("name", "name", reader),
          amount ?: throw JsonUtil.missingProperty("amount", "amount", reader),
          description,
          receiptUrl,
          responseMessage,
          mask0,
          /* DefaultConstructorMarker */ null
          )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: PaidItem?) {
    // This adapter is not null-safe, so a null item throws instead of writing a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Optional properties are named even when they hold null; whether those entries appear depends
    // on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("state")
    stateAdapter.toJson(writer, value_.state)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("amount")
    intAdapter.toJson(writer, value_.amount)
    writer.name("description")
    nullableStringValueAdapter.toJson(writer, value_.description)
    writer.name("receiptUrl")
    nullableStringValueAdapter.toJson(writer, value_.receiptUrl)
    writer.name("responseMessage")
    nullableStringValueAdapter.toJson(writer, value_.responseMessage)
    writer.endObject()
  }
}
