/*
 * Converts MarketingAgreements to and from a JSON object with the keys sms, dm and push, using one
 * shared BoolValue adapter for each value. fromJson records which keys appeared in a bit mask and
 * uses that mask to choose a constructor, while toJson always writes all three keys.
 */
package kr.mellevo.protocol.server.marketingAgreements

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.BoolValue
import java.lang.reflect.Constructor

internal class MarketingAgreementsJsonAdapter(moshi: Moshi) : JsonAdapter<MarketingAgreements>() {
  /**
   * The index of each name here is the case number that selectName returns in fromJson, so the
   * order must match the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sms", "dm", "push")

  private val nullableBoolValueAdapter: JsonAdapter<BoolValue?> =
      moshi.adapter(BoolValue::class.java, emptySet(), "sms")

  @Volatile
  private var constructorRef: Constructor<MarketingAgreements>? = null

  override fun toString(): String = "GeneratedJsonAdapter(MarketingAgreements)"

  override fun fromJson(reader: JsonReader): MarketingAgreements {
    var sms: BoolValue? = null
    var dm: BoolValue? = null
    var push: BoolValue? = null

    // Every bit starts set; reading a key clears its bit, so a set bit means that property keeps
    // its declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys return -1 and are skipped together with their values.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          sms = nullableBoolValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          dm = nullableBoolValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          push = nullableBoolValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // When all three keys were read, the low three bits are cleared, giving 0xfffffff8.
    return if (mask0 == 0xfffffff8.toInt()) {
      MarketingAgreements(
          sms = sms,
          dm = dm,
          push = push
      )
    } else {
      // Not all fields were read: use the synthetic defaults constructor
      val localConstructor = constructorRef ?:
          MarketingAgreements::class.java.getDeclaredConstructor(
          BoolValue::class.java,
          BoolValue::class.java,
          BoolValue::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // When only sms is read, the mask is 0xfffffffe, so dm and push take their defaults.
      localConstructor.newInstance(
          sms,
          dm,
          push,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MarketingAgreements?) {
    // A null model is rejected here rather than written as JSON null.
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("sms")
    nullableBoolValueAdapter.toJson(writer, value_.sms)
    writer.name("dm")
    nullableBoolValueAdapter.toJson(writer, value_.dm)
    writer.name("push")
    nullableBoolValueAdapter.toJson(writer, value_.push)
    writer.endObject()
  }
}
