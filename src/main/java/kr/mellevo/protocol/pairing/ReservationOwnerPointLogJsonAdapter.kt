/*
 * Converts ReservationOwnerPointLog to and from a JSON object through Moshi, handing each field to
 * a child adapter resolved once from the given Moshi instance. fromJson accepts names in any
 * order, skips unknown ones, and records in a bit mask which defaulted list fields appeared. That
 * mask picks between the primary constructor and the defaults constructor, which is found by
 * reflection and cached. toJson writes the three fields in fixed order and rejects a null value.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ReservationOwnerPointLogJsonAdapter(moshi: Moshi) : JsonAdapter<ReservationOwnerPointLog>() {
  /**
   * selectName returns indices 0, 1 and 2 in this order, and fromJson's branches depend on them,
   * so reordering these names would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("incomeItems", "expenditureItems",
      "totalAmount")

  private val nullableListOfIncomeItemAdapter: JsonAdapter<List<IncomeItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, IncomeItem::class.java), emptySet(),
      "incomeItems")

  private val nullableListOfExpenditureItemAdapter: JsonAdapter<List<ExpenditureItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ExpenditureItem::class.java),
      emptySet(), "expenditureItems")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalAmount")

  /**
   * Volatile so that a constructor found on one thread is seen by others; a race between threads
   * only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ReservationOwnerPointLog>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ReservationOwnerPointLog)"

  override fun fromJson(reader: JsonReader): ReservationOwnerPointLog {
    var incomeItems: List<IncomeItem>? = null
    var expenditureItems: List<ExpenditureItem>? = null
    var totalAmount: Int? = null
    // Bit 0 stands for incomeItems and bit 1 for expenditureItems; a set bit means the field was
    // not read and must take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          incomeItems = nullableListOfIncomeItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          expenditureItems = nullableListOfExpenditureItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        // An explicit JSON null fails here, while a missing key fails later with missingProperty.
        2 -> totalAmount = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("totalAmount", "totalAmount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing both list bits gives 0xfffffffc; if only expenditureItems is present, the mask
    // stays 0xfffffffe, so the else branch passes that mask and incomeItems defaults to null.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults were read, so the primary constructor is enough.
      return ReservationOwnerPointLog(
          incomeItems,
          expenditureItems,
          totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount", reader)
      )
    } else {
      // Some defaulted parameters are missing; use the synthetic defaults constructor.
      val localConstructor: Constructor<ReservationOwnerPointLog> =
          this.constructorRef ?: ReservationOwnerPointLog::class.java.getDeclaredConstructor(
          List::class.java, List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          incomeItems,
          expenditureItems,
          totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ReservationOwnerPointLog?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("incomeItems")
    nullableListOfIncomeItemAdapter.toJson(writer, value_.incomeItems)
    writer.name("expenditureItems")
    nullableListOfExpenditureItemAdapter.toJson(writer, value_.expenditureItems)
    writer.name("totalAmount")
    intAdapter.toJson(writer, value_.totalAmount)
    writer.endObject()
  }
}
