/*
 * Converts RentalItem to and from a JSON object with Moshi, handing each of the five properties to
 * its own adapter taken from the Moshi instance. fromJson tracks which of the four defaultable
 * properties were present in a bitmask, then picks either the plain constructor or a defaults
 * constructor found by reflection and cached for later calls. toJson writes all five names in a
 * fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import kr.mellevo.protocol.StringValue
import kr.mellevo.protocol.server.driving.CarRentalProgress

/**
 * GeneratedJsonAdapter for [RentalItem]
 */
public class RentalItemJsonAdapter(moshi: Moshi) : JsonAdapter<RentalItem>() {
  /**
   * The position of each name is the index matched by the when branches in fromJson, so reordering
   * this list means renumbering those branches.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("carRental", "prevCarReturnMemo", "insuranceId", "deliveryDetail",
      "progress")

  private val nullableCarRentalCompactAdapter: JsonAdapter<CarRentalCompact?> =
      moshi.adapter(CarRentalCompact::class.java, emptySet(), "carRental")

  private val nullableCarReturnMemoAdapter: JsonAdapter<CarReturnMemo?> =
      moshi.adapter(CarReturnMemo::class.java, emptySet(), "prevCarReturnMemo")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, emptySet(), "insuranceId")

  private val nullableGetDeliveryDetailResultAdapter:
      JsonAdapter<GetDeliveryDetailResult?> =
      moshi.adapter(GetDeliveryDetailResult::class.java, emptySet(), "deliveryDetail")

  private val carRentalProgressAdapter: JsonAdapter<CarRentalProgress> =
      moshi.adapter(CarRentalProgress::class.java, emptySet(), "progress")

  /**
   * Volatile so a constructor looked up on one thread is seen by others; racing first calls just
   * repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<RentalItem>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("RentalItem").append(')') }

  override fun fromJson(reader: JsonReader): RentalItem {
    var carRental: CarRentalCompact? = null
    var prevCarReturnMemo: CarReturnMemo? = null
    var insuranceId: StringValue? = null
    var deliveryDetail: GetDeliveryDetailResult? = null
    var progress: CarRentalProgress? = null
    // Starts with every bit set; bits 0 to 3 are cleared as carRental, prevCarReturnMemo,
    // insuranceId and deliveryDetail are read, so a set bit marks an absent property. progress has
    // no bit and is checked on its own.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          carRental = nullableCarRentalCompactAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          prevCarReturnMemo = nullableCarReturnMemoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          insuranceId = nullableStringValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          deliveryDetail = nullableGetDeliveryDetailResultAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        // An explicit JSON null fails here, while a missing progress key fails later with
        // missingProperty.
        4 -> progress = carRentalProgressAdapter.fromJson(reader) ?:
            throw unexpectedNull("progress", "progress", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equality means all four defaultable properties were present. Example: JSON with only
    // carRental and progress leaves mask0 at 0xfffffffe, so the else branch runs.
    if (mask0 == 0xfffffff0.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return RentalItem(
        carRental = carRental,
        prevCarReturnMemo = prevCarReturnMemo,
        insuranceId = insuranceId,
        deliveryDetail = deliveryDetail,
        progress = progress ?: throw missingProperty("progress", "progress", reader)
      )
    } else {
      // Kotlin's defaults constructor takes the values, then the mask whose set bits pick each
      // parameter's declared default, then a marker passed as null.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RentalItem> = this.constructorRef ?:
          RentalItem::class.java.getDeclaredConstructor(CarRentalCompact::class.java,
              CarReturnMemo::class.java, StringValue::class.java, GetDeliveryDetailResult::class.java,
              CarRentalProgress::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        carRental,
        prevCarReturnMemo,
        insuranceId,
        deliveryDetail,
        progress ?: throw missingProperty("progress", "progress", reader),
        mask0,
        null
      )
    }
  }

  /**
   * A null item is rejected, but null properties inside an item are passed on to their adapters.
   */
  override fun toJson(writer: JsonWriter, value_: RentalItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carRental")
    nullableCarRentalCompactAdapter.toJson(writer, value_.carRental)

    writer.name("prevCarReturnMemo")
    nullableCarReturnMemoAdapter.toJson(writer, value_.prevCarReturnMemo)

    writer.name("insuranceId")
    nullableStringValueAdapter.toJson(writer, value_.insuranceId)

    writer.name("deliveryDetail")
    nullableGetDeliveryDetailResultAdapter.toJson(writer, value_.deliveryDetail)

    writer.name("progress")
    carRentalProgressAdapter.toJson(writer, value_.progress)

    writer.endObject()
  }
}
