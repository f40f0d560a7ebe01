/*
 * Converts GetCorpDashboardResult to and from a JSON object with Moshi. fromJson matches each
 * field name against options, reads the four Int fields through one shared Int adapter and the two
 * dashboard lists through list adapters, and records in a bit mask which lists were present. When
 * both lists appear it calls the constructor directly. Otherwise it calls the synthetic defaults
 * constructor, which is cached in constructorRef after the first lookup. toJson writes all six
 * fields in a fixed order.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

public class GetCorpDashboardResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetCorpDashboardResult>() {
  /**
   * selectName returns a name's index in this list, so this order must match the when branches 0
   * to 5 in fromJson; unknown names give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "memberCarRentalDistinctCount",
      "carRentalTotalCount",
      "totalDiscountAmount",
      "totalPaymentAmount",
      "carRentalCountDashboard",
      "paidAmountDashboard")

  /**
   * One Int adapter serves all four count and amount fields; a JSON null read through it yields
   * Kotlin null, which fromJson rejects.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "memberCarRentalDistinctCount")

  private val nullableListOfCarRentalCountDashboardAdapter:
      JsonAdapter<List<CarRentalCountDashboard>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CarRentalCountDashboard::class.java),
      emptySet(), "carRentalCountDashboard")

  private val nullableListOfPaidAmountDashboardAdapter: JsonAdapter<List<PaidAmountDashboard>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PaidAmountDashboard::class.java),
      emptySet(), "paidAmountDashboard")

  /**
   * Looked up reflectively on first need and then reused; Volatile makes a stored constructor
   * visible to other threads, and two threads racing only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<GetCorpDashboardResult>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("GetCorpDashboardResult").append(')') }

  override fun fromJson(reader: JsonReader): GetCorpDashboardResult? {
    var memberCarRentalDistinctCount: Int? = null
    var carRentalTotalCount: Int? = null
    var totalDiscountAmount: Int? = null
    var totalPaymentAmount: Int? = null
    var carRentalCountDashboard: List<CarRentalCountDashboard>? = null
    var paidAmountDashboard: List<PaidAmountDashboard>? = null
    // Every bit starts set, meaning use the default; bit 4 stands for carRentalCountDashboard and
    // bit 5 for paidAmountDashboard, matching their parameter positions.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for a required Int throws unexpectedNull here, while an absent field
        // stays null and is caught after the loop by missingProperty.
        0 -> memberCarRentalDistinctCount = intAdapter.fromJson(reader) ?:
            throw unexpectedNull("memberCarRentalDistinctCount", "memberCarRentalDistinctCount",
            reader)
        1 -> carRentalTotalCount = intAdapter.fromJson(reader) ?: throw unexpectedNull("carRentalTotalCount", "carRentalTotalCount", reader)
        2 -> totalDiscountAmount = intAdapter.fromJson(reader) ?: throw unexpectedNull("totalDiscountAmount", "totalDiscountAmount", reader)
        3 -> totalPaymentAmount = intAdapter.fromJson(reader) ?: throw unexpectedNull("totalPaymentAmount", "totalPaymentAmount", reader)
        4 -> {
          carRentalCountDashboard = nullableListOfCarRentalCountDashboardAdapter.fromJson(reader)
          // Clears bit 4 even when the JSON value is null, so an explicit null is passed instead
          // of the constructor's default.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          paidAmountDashboard = nullableListOfPaidAmountDashboardAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffcf is -1 with bits 4 and 5 cleared, so this holds only when both lists appeared;
    // with only carRentalCountDashboard present, mask0 is 0xffffffef and the else branch runs.
    if (mask0 == 0xffffffcf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GetCorpDashboardResult(
          memberCarRentalDistinctCount = memberCarRentalDistinctCount ?: throw missingProperty("memberCarRentalDistinctCount", "memberCarRentalDistinctCount", reader),
          carRentalTotalCount = carRentalTotalCount ?: throw missingProperty("carRentalTotalCount", "carRentalTotalCount", reader),
          totalDiscountAmount = totalDiscountAmount ?: throw missingProperty("totalDiscountAmount", "totalDiscountAmount", reader),
          totalPaymentAmount = totalPaymentAmount ?: throw missingProperty("totalPaymentAmount", "totalPaymentAmount", reader),
          carRentalCountDashboard = carRentalCountDashboard,
          paidAmountDashboard = paidAmountDashboard
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          GetCorpDashboardResult::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          List::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it }
      // The synthetic constructor takes the mask after the real arguments: any bit still set makes
      // it use that parameter's default, and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          memberCarRentalDistinctCount ?:
              throw missingProperty("memberCarRentalDistinctCount", "memberCarRentalDistinctCount",
              reader),
          carRentalTotalCount ?: throw missingProperty("carRentalTotalCount", "carRentalTotalCount", reader),
          totalDiscountAmount ?: throw missingProperty("totalDiscountAmount", "totalDiscountAmount", reader),
          totalPaymentAmount ?: throw missingProperty("totalPaymentAmount", "totalPaymentAmount", reader),
          carRentalCountDashboard,
          paidAmountDashboard,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GetCorpDashboardResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes every field, lists included, in the same order as options; a null list is handed to
    // its adapter unchanged.
    writer.beginObject()
    writer.name("memberCarRentalDistinctCount")
    intAdapter.toJson(writer, value_.memberCarRentalDistinctCount)
    writer.name("carRentalTotalCount")
    intAdapter.toJson(writer, value_.carRentalTotalCount)
    writer.name("totalDiscountAmount")
    intAdapter.toJson(writer, value_.totalDiscountAmount)
    writer.name("totalPaymentAmount")
    intAdapter.toJson(writer, value_.totalPaymentAmount)
    writer.name("carRentalCountDashboard")
    nullableListOfCarRentalCountDashboardAdapter.toJson(writer, value_.carRentalCountDashboard)
    writer.name("paidAmountDashboard")
    nullableListOfPaidAmountDashboardAdapter.toJson(writer, value_.paidAmountDashboard)
    writer.endObject()
  }
}
