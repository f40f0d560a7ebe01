/*
 * Converts GetPaymentCardsV2Params to and from a JSON object whose only known key is
 * "bizProfileId", and skips any other key. fromJson clears bit 0 of a mask when the key appears.
 * It then builds the object directly, or, when the key was absent, through a reflectively found
 * defaults constructor cached in constructorRef. toJson writes the single key through the
 * StringValue adapter.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.StringValue

public class GetPaymentCardsV2ParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetPaymentCardsV2Params>() {
  /**
   * selectName returns 0 for "bizProfileId" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bizProfileId")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, emptySet(), "bizProfileId")

  @Volatile
  private var constructorRef: Constructor<GetPaymentCardsV2Params>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(GetPaymentCardsV2Params)"

  public override fun fromJson(reader: JsonReader): GetPaymentCardsV2Params {
    var bizProfileId: StringValue? = null
    // Bit 0 stays set while "bizProfileId" is absent, so its default value is used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          bizProfileId = nullableStringValueAdapter.fromJson(reader)
          // Bit 0 is cleared even when the JSON value is null, so an explicit null is kept and not
          // replaced by the default.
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
    // mask0 equals -2 only when the key appeared, so the primary constructor runs and no
    // reflection is needed.
    if (mask0 == 0xfffffffe.toInt()) {
      return GetPaymentCardsV2Params(
          bizProfileId = bizProfileId
      )
    }
    // Defaults are needed, so the synthetic defaults constructor is invoked reflectively.
    val localConstructor: Constructor<GetPaymentCardsV2Params> = this.constructorRef
        ?: GetPaymentCardsV2Params::class.java.getDeclaredConstructor(StringValue::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Passes the value, a mask whose set bit 0 asks for bizProfileId's default, and null for the
    // marker parameter.
    return localConstructor.newInstance(
        bizProfileId,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetPaymentCardsV2Params?) {
    // Rejects a null object and does not write JSON null; the message points to wrapping the
    // adapter with nullSafe for nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bizProfileId")
    nullableStringValueAdapter.toJson(writer, value_.bizProfileId)
    writer.endObject()
  }
}
