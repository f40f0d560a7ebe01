/*
 * Converts SubscriptionBenefitView to and from JSON objects with the keys iconUrl and items. While
 * reading, a bit mask records which keys appeared. The adapter then calls the plain constructor,
 * or a constructor that fills in defaults when items is absent. Writing always emits both keys.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriptionBenefitViewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscriptionBenefitView>() {
  /**
   * selectName returns the index in this list, so 0 means iconUrl and 1 means items.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("iconUrl", "items")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "iconUrl")

  private val nullableListOfSubscriptionBenefitItemAdapter:
      JsonAdapter<List<SubscriptionBenefitItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SubscriptionBenefitItem::class.java),
      emptySet(), "items")

  @Volatile
  private var constructorRef: Constructor<SubscriptionBenefitView>? = null

  override fun fromJson(reader: JsonReader): SubscriptionBenefitView {
    var iconUrl: String? = null
    var items: List<SubscriptionBenefitItem>? = null
    // All bits start set, which asks for every defaultable parameter's default; bit 1 stands for
    // items.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> iconUrl = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("iconUrl", "iconUrl", reader)
        1 -> {
          items = nullableListOfSubscriptionBenefitItemAdapter.fromJson(reader)
          // Clears bit 1 even when the value was JSON null, so an explicit null still counts as
          // supplied.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when items appeared; for {"iconUrl":"a"} the mask stays -1 and the else branch
    // runs.
    if (mask0 == 0xfffffffd.toInt()) {
      return SubscriptionBenefitView(
          iconUrl = iconUrl ?:
              throw Util.missingProperty("iconUrl", "iconUrl", reader),
          items = items
      )
    } else {
      // Looked up once and cached in the volatile field; the extra int and marker parameters let
      // the mask pick which defaults apply.
      val localConstructor: Constructor<SubscriptionBenefitView> = this.constructorRef ?:
          SubscriptionBenefitView::class.java.getDeclaredConstructor(String::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          iconUrl ?:
              throw Util.missingProperty("iconUrl", "iconUrl", reader),
          items,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SubscriptionBenefitView?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("iconUrl")
    stringAdapter.toJson(writer, value_.iconUrl)
    writer.name("items")
    nullableListOfSubscriptionBenefitItemAdapter.toJson(writer, value_.items)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SubscriptionBenefitView)"
}
