/*
 * Converts ChargedItems to and from JSON with Moshi, handing the list, single-item and integer
 * fields to adapters looked up once from the supplied Moshi instance. Reading stores each
 * recognized name in a local and records in a bit mask which of the three optional fields
 * appeared, while the two integer amounts must be present and non-null. When all optional fields
 * appeared, the primary constructor is called directly; otherwise a constructor found by
 * reflection takes the mask and fills in the declared defaults. Writing emits all five properties
 * in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChargedItemsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChargedItems>() {
  /**
   * The order of names here sets the indices that selectName returns, and the branches in fromJson
   * match on those indices.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("beforeDriving",
      "afterDriving", "cancelFeeItem", "beforeDrivingAmount", "afterDrivingAmount")

  private val nullableListOfChargedItemAdapter: JsonAdapter<List<ChargedItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ChargedItem::class.java), emptySet(), "beforeDriving")

  private val nullableChargedItemAdapter: JsonAdapter<ChargedItem?> =
      moshi.adapter(ChargedItem::class.java, emptySet(), "cancelFeeItem")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "beforeDrivingAmount")

  /**
   * Caches the reflective defaults constructor; it is volatile so other threads see it once set,
   * and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ChargedItems>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" + "ChargedItems" + ")"

  override fun fromJson(reader: JsonReader): ChargedItems {
    var beforeDriving: List<ChargedItem>? = null
    var afterDriving: List<ChargedItem>? = null
    var cancelFeeItem: ChargedItem? = null
    var beforeDrivingAmount: Int? = null
    var afterDrivingAmount: Int? = null
    // All bits start set; bits 0, 1 and 2 are cleared when beforeDriving, afterDriving and
    // cancelFeeItem are read, even if their JSON value is null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // beforeDriving
          beforeDriving = nullableListOfChargedItemAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          // afterDriving
          afterDriving = nullableListOfChargedItemAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          // cancelFeeItem
          cancelFeeItem = nullableChargedItemAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          // beforeDrivingAmount
          beforeDrivingAmount = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("beforeDrivingAmount", "beforeDrivingAmount", reader)
        }
        4 -> {
          // afterDrivingAmount
          afterDrivingAmount = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("afterDrivingAmount", "afterDrivingAmount", reader)
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with the low three bits cleared, so this holds only when all three optional
    // names were seen.
    if (mask == 0xfffffff8.toInt()) {
      // All defaulted properties are present, invoke the primary constructor directly
      return ChargedItems(
          beforeDriving,
          afterDriving,
          cancelFeeItem,
          beforeDrivingAmount ?: throw Util.missingProperty("beforeDrivingAmount",
              "beforeDrivingAmount", reader),
          afterDrivingAmount ?: throw Util.missingProperty("afterDrivingAmount",
              "afterDrivingAmount", reader)
      )
    } else {
      // There are absent values, invoke the synthesized-defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: ChargedItems::class.java.getDeclaredConstructor(
          List::class.java, List::class.java, ChargedItem::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
      // Set bits in mask tell the constructor which parameters to replace with their defaults; for
      // example, JSON holding only the two amounts leaves mask at -1, so all three optional fields
      // become null.
      return localConstructor.newInstance(
          beforeDriving,
          afterDriving,
          cancelFeeItem,
          beforeDrivingAmount ?: throw Util.missingProperty("beforeDrivingAmount",
              "beforeDrivingAmount", reader),
          afterDrivingAmount ?: throw Util.missingProperty("afterDrivingAmount",
              "afterDrivingAmount", reader),
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ChargedItems?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every property is written in declaration order, and the nullable fields are passed to the
    // nullable adapters.
    writer.name("beforeDriving")
    nullableListOfChargedItemAdapter.toJson(writer, value_.beforeDriving)
    writer.name("afterDriving")
    nullableListOfChargedItemAdapter.toJson(writer, value_.afterDriving)
    writer.name("cancelFeeItem")
    nullableChargedItemAdapter.toJson(writer, value_.cancelFeeItem)
    writer.name("beforeDrivingAmount")
    intAdapter.toJson(writer, value_.beforeDrivingAmount)
    writer.name("afterDrivingAmount")
    intAdapter.toJson(writer, value_.afterDrivingAmount)
    writer.endObject()
  }
}
