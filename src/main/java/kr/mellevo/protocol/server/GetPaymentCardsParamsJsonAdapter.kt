/*
 * Converts GetPaymentCardsParams to and from JSON with Moshi. Reading decodes useBusinessProfile
 * through the BoolValue adapter, skips any other key and records in a bit mask whether the field
 * appeared. Writing always emits the one useBusinessProfile key.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.BoolValue

/**
 * JSON adapter for [kr.mellevo.protocol.server.GetPaymentCardsParams].
 **/
internal class GetPaymentCardsParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetPaymentCardsParams>() {

  private val options: JsonReader.Options = JsonReader.Options.of("useBusinessProfile")

  private val nullableBoolValueAdapter: JsonAdapter<BoolValue?> = moshi.adapter<BoolValue?>(BoolValue::class.java, emptySet(), "useBusinessProfile")

  @Volatile
  private var constructorRef: Constructor<GetPaymentCardsParams>? = null

  override fun fromJson(reader: JsonReader): GetPaymentCardsParams {
    var useBusinessProfile: BoolValue? = null
    // A set bit marks a parameter not yet read; -1 starts with all bits set, and bit 0 is cleared
    // once useBusinessProfile is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          useBusinessProfile = nullableBoolValueAdapter.fromJson(reader)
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
    // With the key present, mask0 is 0xfffffffe (-2) and the plain constructor runs; with it
    // absent, mask0 stays -1 and the defaults constructor fills in null.
    return if (mask0 == 0xfffffffe.toInt()) {
      GetPaymentCardsParams(
        useBusinessProfile = useBusinessProfile
      )
    } else {
      // Looks up the defaults constructor (value, mask, marker) and caches it in constructorRef;
      // concurrent first calls may each look it up.
      val localConstructor = constructorRef ?: GetPaymentCardsParams::class.java.getDeclaredConstructor(
        BoolValue::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
      ).apply {
        constructorRef = this
      }
      localConstructor.newInstance(
        useBusinessProfile,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GetPaymentCardsParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("useBusinessProfile")
    nullableBoolValueAdapter.toJson(writer, value_.useBusinessProfile)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter").append('(').append("GetPaymentCardsParams").append(')')
  }
}
