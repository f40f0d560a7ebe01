/*
 * Converts GetCarRentalPaidResult to and from a JSON object with paidItems and paidAmount fields.
 * fromJson records in mask0 whether paidItems appeared. If it did, the primary constructor is
 * called directly. If not, a reflective constructor that also takes the mask is looked up, cached
 * in constructorRef and used so that the Kotlin default for paidItems applies. toJson always
 * writes both fields, and paidItems may be written as null.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GetCarRentalPaidResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetCarRentalPaidResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("paidItems", "paidAmount")
  private val nullableListOfPaidItemAdapter: JsonAdapter<List<PaidItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PaidItem::class.java),
      emptySet(), "paidItems")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "paidAmount")

  @Volatile
  private var constructorRef: Constructor<GetCarRentalPaidResult>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"GetCarRentalPaidResult"})"

  override fun fromJson(reader: JsonReader): GetCarRentalPaidResult {
    var paidItems: List<PaidItem>? = null
    var paidAmount: Int? = null
    // Bit 0 is cleared once paidItems has been read; set bits select constructor defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          paidItems = nullableListOfPaidItemAdapter.fromJson(reader)
          // The bit is cleared even when the value read is JSON null, so an explicit null counts
          // as present.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> paidAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paidAmount",
            "paidAmount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with paidItems present, mask0 is 0xfffffffe (-2), so no default is needed; with it
    // absent, mask0 stays -1 and the default-arguments constructor is used. A missing paidAmount
    // throws on either path.
    if (mask0 == 0xfffffffe.toInt()) {
      return GetCarRentalPaidResult(
          paidItems = paidItems,
          paidAmount = paidAmount ?: throw Util.missingProperty("paidAmount", "paidAmount", reader)
      )
    } else {
      // The looked-up signature is the Kotlin default-arguments constructor: the two fields, an
      // int mask and a marker. Because of @Volatile, a cached reference is visible to other
      // threads, and concurrent first calls only repeat the lookup.
      val localConstructor: Constructor<GetCarRentalPaidResult> = this.constructorRef
          ?: GetCarRentalPaidResult::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          paidItems,
          paidAmount ?: throw Util.missingProperty("paidAmount", "paidAmount", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GetCarRentalPaidResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paidItems")
    nullableListOfPaidItemAdapter.toJson(writer, value_.paidItems)
    writer.name("paidAmount")
    intAdapter.toJson(writer, value_.paidAmount)
    writer.endObject()
  }
}
