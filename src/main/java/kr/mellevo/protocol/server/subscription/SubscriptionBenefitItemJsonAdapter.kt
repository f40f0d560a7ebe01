/*
 * Converts SubscriptionBenefitItem to and from JSON with Moshi. fromJson matches keys against the
 * options table, skips unknown keys and records in a bitmask which optional fields appeared. That
 * mask decides between a direct constructor call and the reflective default-argument constructor.
 * toJson writes all three fields in a fixed order.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.StringValue

public class SubscriptionBenefitItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubscriptionBenefitItem>() {
  /**
   * The order here sets the selectName results 0, 1 and 2 that fromJson branches on, so reordering
   * these names would misroute values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subTitle",
      "tag")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, emptySet(), "subTitle")

  /**
   * Caches the synthetic constructor after its first reflective lookup; concurrent first calls may
   * each look it up.
   */
  @Volatile
  private var constructorRef: Constructor<SubscriptionBenefitItem>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SubscriptionBenefitItem").append(')') }

  override fun fromJson(reader: JsonReader): SubscriptionBenefitItem {
    var title: String? = null
    var subTitle: StringValue? = null
    var tag: StringValue? = null
    // A set bit means the parameter at that position takes its Kotlin default. Bit 0, for title,
    // is never cleared because title has no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            title = stringAdapter.fromJson(reader)
            if (title == null) {
                // An explicit JSON null for title fails here, while an absent title fails after
                // the loop.
                throw Util.unexpectedNull("title", "title", reader)
                        }
        }
        1 -> {
            subTitle = nullableStringValueAdapter.fromJson(reader)
            // Marks subTitle as supplied even when its JSON value was null.
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            tag = nullableStringValueAdapter.fromJson(reader)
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
    // Both optional bits are cleared only when both fields appeared. For example, an object with
    // only title and subTitle gives 0xfffffffd, so this branch is skipped and tag falls back to
    // its default.
    if (mask0 == 0xfffffff9.toInt()) {
      return SubscriptionBenefitItem(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subTitle = subTitle,
        tag = tag
      )
    }
    // The parameters are the three properties, the int mask and the marker type, which gets null.
    val localConstructor: Constructor<SubscriptionBenefitItem> = this.constructorRef ?:
        SubscriptionBenefitItem::class.java.getDeclaredConstructor(String::class.java,
        StringValue::class.java, StringValue::class.java, Int::class.javaPrimitiveType!!,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        title ?: throw Util.missingProperty("title", "title", reader),
        subTitle,
        tag,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: SubscriptionBenefitItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subTitle")
    nullableStringValueAdapter.toJson(writer, value_.subTitle)
    writer.name("tag")
    nullableStringValueAdapter.toJson(writer, value_.tag)
    writer.endObject()
  }
}
