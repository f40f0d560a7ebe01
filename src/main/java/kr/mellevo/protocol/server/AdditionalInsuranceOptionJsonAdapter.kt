/*
 * Converts AdditionalInsuranceOption to and from JSON. type is required, while axa and discount
 * have constructor defaults, so fromJson records in a bitmask which of them appeared. When both
 * appear, it calls the constructor directly; otherwise it calls, through reflection, the
 * constructor that takes a default mask, and caches it in constructorRef.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AdditionalInsuranceOptionJsonAdapter(moshi: Moshi) :
    JsonAdapter<AdditionalInsuranceOption>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "axa", "discount")

  private val additionalInsuranceOptionTypeAdapter: JsonAdapter<AdditionalInsuranceOptionType> =
      moshi.adapter(AdditionalInsuranceOptionType::class.java, emptySet(), "type")

  private val nullableAxaDriverInsuranceOptionAdapter:
      JsonAdapter<AxaDriverInsuranceOption?> =
      moshi.adapter(AxaDriverInsuranceOption::class.java, emptySet(), "axa")

  private val nullableDiscountInsuranceOptionAdapter: JsonAdapter<DiscountInsuranceOption?> =
      moshi.adapter(DiscountInsuranceOption::class.java, emptySet(), "discount")

  /**
   * The cache is volatile so other threads see it once it is set; two concurrent first calls at
   * worst repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AdditionalInsuranceOption>? = null

  @Suppress("DEPRECATION")
  public override fun fromJson(reader: JsonReader): AdditionalInsuranceOption {
    var type: AdditionalInsuranceOptionType? = null
    var axa: AxaDriverInsuranceOption? = null
    var discount: DiscountInsuranceOption? = null
    // Every bit starts set; bit 1 stands for axa and bit 2 for discount, and a cleared bit means
    // that key was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = additionalInsuranceOptionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
              "type", reader)
        }
        1 -> {
          axa = nullableAxaDriverInsuranceOptionAdapter.fromJson(reader)
          // Clearing bit 1 happens even for an explicit JSON null, so a present null overrides the
          // default instead of falling back to it.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          discount = nullableDiscountInsuranceOptionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 has bits 1 and 2 cleared, meaning both keys were present. Example: only axa
    // present gives 0xfffffffd, so the reflective branch runs and discount takes its default.
    return if (mask0 == 0xfffffff9.toInt()) {
      AdditionalInsuranceOption(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          axa = axa,
          discount = discount
      )
    } else {
      // The signature is the three fields, the Int mask and the marker; the set bits in the mask
      // tell that constructor which parameters should get their default values.
      val localConstructor: Constructor<AdditionalInsuranceOption> =
          this.constructorRef ?:
              AdditionalInsuranceOption::class.java.getDeclaredConstructor(
              AdditionalInsuranceOptionType::class.java, AxaDriverInsuranceOption::class.java,
              DiscountInsuranceOption::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          type ?: throw Util.missingProperty("type", "type", reader),
          axa,
          discount,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: AdditionalInsuranceOption?) {
    // A null value is rejected, so nullable values must go through nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    additionalInsuranceOptionTypeAdapter.toJson(writer, value_.type)
    writer.name("axa")
    nullableAxaDriverInsuranceOptionAdapter.toJson(writer, value_.axa)
    writer.name("discount")
    nullableDiscountInsuranceOptionAdapter.toJson(writer, value_.discount)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(AdditionalInsuranceOption)"
}
