/*
 * Converts CreditHistory to and from a JSON object with ten named fields. Adapters for each value
 * type come from the Moshi instance once, at construction, and each is shared by every field of
 * that type. fromJson gathers values into nullable locals and records in a bitmask which of the
 * two defaulted parameters, nextToken and reservationId, appeared. It then calls the constructor
 * directly, or calls the synthetic defaults constructor through reflection and caches it in
 * constructorRef. toJson writes all ten fields in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.StringValue

class CreditHistoryJsonAdapter(moshi: Moshi) : JsonAdapter<CreditHistory>() {

  /**
   * selectName returns a position in this list, so the order here must match the numbered branches
   * in fromJson; a name not in the list yields -1.
   */
  private val options = JsonReader.Options.of("nextToken", "amount", "type", "memo", "visible", "eventAt", "expiredAt", "earned", "reservationId", "sign")

  private val nullableStringValueAdapter = moshi.adapter<StringValue?>(
    StringValue::class.java,
    emptySet(),
    "nextToken"
  )

  private val intAdapter = moshi.adapter<Int>(
    Int::class.java,
    emptySet(),
    "amount"
  )

  /**
   * Shared by all six String fields; a null result is rejected at each call site, not here.
   */
  private val stringAdapter = moshi.adapter<String>(
    String::class.java,
    emptySet(),
    "type"
  )

  private val booleanAdapter = moshi.adapter<Boolean>(
    Boolean::class.java,
    emptySet(),
    "visible"
  )

  @Volatile
  private var constructorRef: Constructor<CreditHistory>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CreditHistory)"

  override fun fromJson(reader: JsonReader): CreditHistory {
    // Each local stays null until its name is read, and a repeated name overwrites the earlier
    // value.
    var nextToken: StringValue? = null
    var amount: Int? = null
    var type: String? = null
    var memo: String? = null
    var visible: Boolean? = null
    var eventAt: String? = null
    var expiredAt: String? = null
    var earned: Boolean? = null
    var reservationId: StringValue? = null
    var sign: String? = null
    // A cleared bit marks a defaulted parameter that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          nextToken = nullableStringValueAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null reaches the
          // constructor instead of the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // Required fields reject an explicit JSON null here with unexpectedNull; a missing name is
        // only detected after endObject.
        1 -> amount = intAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("amount", "amount", reader)
        2 -> type = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("type", "type", reader)
        3 -> memo = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("memo", "memo", reader)
        4 -> visible = booleanAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("visible", "visible", reader)
        5 -> eventAt = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("eventAt", "eventAt", reader)
        6 -> expiredAt = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("expiredAt", "expiredAt", reader)
        7 -> earned = booleanAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("earned", "earned", reader)
        8 -> {
          reservationId = nullableStringValueAdapter.fromJson(reader)
          // Bit 8 matches reservationId as the ninth constructor parameter, just as bit 0 matches
          // nextToken.
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> sign = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("sign", "sign", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bits 0 and 8 are ever cleared, so 0xfffffefe means both defaulted fields appeared. For
    // example, JSON with nextToken but no reservationId leaves mask0 at 0xfffffffe, so the else
    // branch runs and the still-set bit 8 selects reservationId's default.
    if (mask0 == 0xfffffefe.toInt()) {
      // Every defaulted parameter was read, so the constructor is called directly.
      return CreditHistory(
        nextToken = nextToken,
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        memo = memo ?: throw Util.missingProperty("memo", "memo", reader),
        visible = visible ?: throw Util.missingProperty("visible", "visible", reader),
        eventAt = eventAt ?: throw Util.missingProperty("eventAt", "eventAt", reader),
        expiredAt = expiredAt ?: throw Util.missingProperty("expiredAt", "expiredAt", reader),
        earned = earned ?: throw Util.missingProperty("earned", "earned", reader),
        reservationId = reservationId,
        sign = sign ?: throw Util.missingProperty("sign", "sign", reader)
      )
    } else {
      // The synthetic defaults constructor fills in the parameters that were not read.
      val localConstructor: Constructor<CreditHistory> = this.constructorRef
        ?: CreditHistory::class.java.getDeclaredConstructor(
          StringValue::class.java,
          Int::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          Boolean::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          Boolean::class.javaPrimitiveType,
          StringValue::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then the mask and a null marker; a missing
      // required field still throws missingProperty before the call.
      return localConstructor.newInstance(
        nextToken,
        amount ?: throw Util.missingProperty("amount", "amount", reader),
        type ?: throw Util.missingProperty("type", "type", reader),
        memo ?: throw Util.missingProperty("memo", "memo", reader),
        visible ?: throw Util.missingProperty("visible", "visible", reader),
        eventAt ?: throw Util.missingProperty("eventAt", "eventAt", reader),
        expiredAt ?: throw Util.missingProperty("expiredAt", "expiredAt", reader),
        earned ?: throw Util.missingProperty("earned", "earned", reader),
        reservationId,
        sign ?: throw Util.missingProperty("sign", "sign", reader),
        mask0,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * All ten names are always written; whether a null nextToken or reservationId comes out as null
   * or is dropped depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: CreditHistory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nextToken")
    nullableStringValueAdapter.toJson(writer, value_.nextToken)
    writer.name("amount")
    intAdapter.toJson(writer, value_.amount)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("memo")
    stringAdapter.toJson(writer, value_.memo)
    writer.name("visible")
    booleanAdapter.toJson(writer, value_.visible)
    writer.name("eventAt")
    stringAdapter.toJson(writer, value_.eventAt)
    writer.name("expiredAt")
    stringAdapter.toJson(writer, value_.expiredAt)
    writer.name("earned")
    booleanAdapter.toJson(writer, value_.earned)
    writer.name("reservationId")
    nullableStringValueAdapter.toJson(writer, value_.reservationId)
    writer.name("sign")
    stringAdapter.toJson(writer, value_.sign)
    writer.endObject()
  }
}
