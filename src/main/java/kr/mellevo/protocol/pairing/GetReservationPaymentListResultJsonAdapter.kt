/*
 * Converts GetReservationPaymentListResult to and from JSON with Moshi and hands the nested
 * paymentList to Moshi's adapter for ReservationPaymentList. fromJson records in a bit mask
 * whether the key appeared. If it appeared, the adapter calls the primary constructor. If it did
 * not, the adapter calls the synthetic defaults constructor through reflection and passes the
 * mask, so Kotlin applies the declared null default. toJson always writes the paymentList key and
 * passes a null list to the nested adapter.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GetReservationPaymentListResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetReservationPaymentListResult>() {
  /**
   * selectName returns an index into these names, so case 0 below means paymentList and -1 means
   * any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("paymentList")

  private val nullableReservationPaymentListAdapter: JsonAdapter<ReservationPaymentList?> =
      moshi.adapter(ReservationPaymentList::class.java, emptySet(), "paymentList")

  /**
   * Caches the reflective constructor lookup across calls; two threads that both miss at first may
   * each look it up and store it.
   */
  @Volatile
  private var constructorRef: Constructor<GetReservationPaymentListResult>? = null

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(")
      append("GetReservationPaymentListResult")
      append(')')
  }

  override fun fromJson(reader: JsonReader): GetReservationPaymentListResult {
    var paymentList: ReservationPaymentList? = null
    // Bit 0 is cleared once paymentList has been read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          paymentList = nullableReservationPaymentListAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: in {"paymentList": {...}}, mask0 goes from -1 (all bits set) to 0xfffffffe, so this
    // branch builds the object directly; an explicit JSON null also counts as present.
    return if (mask0 == 0xfffffffe.toInt()) {
      GetReservationPaymentListResult(
        paymentList = paymentList
      )
    } else {
      // In {} the key is absent and mask0 stays -1. The defaults constructor takes the fields, the
      // mask and a marker, and a set bit 0 tells it to use the default for paymentList.
      val localConstructor: Constructor<GetReservationPaymentListResult> = this.constructorRef ?:
          GetReservationPaymentListResult::class.java.getDeclaredConstructor(ReservationPaymentList::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      localConstructor.newInstance(
          /* paymentList = */ paymentList,
          /* mask0 = */ mask0,
          /* constructorMarker = */ null
      )
    }
  }

  /**
   * Rejects a null value outright; callers wrap the adapter with nullSafe() to write nullable
   * values.
   */
  override fun toJson(writer: JsonWriter, value_: GetReservationPaymentListResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentList")
    nullableReservationPaymentListAdapter.toJson(writer, value_.paymentList)
    writer.endObject()
  }
}
