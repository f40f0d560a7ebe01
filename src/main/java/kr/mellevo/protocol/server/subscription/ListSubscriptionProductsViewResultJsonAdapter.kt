/*
 * Reads and writes ListSubscriptionProductsViewResult objects as JSON with Moshi. fromJson matches
 * each name against the options table, hands string and list values to child adapters taken from
 * the Moshi instance at construction, and records in a bit mask whether products appeared. When
 * products was read it calls the primary constructor; otherwise it finds the defaults-aware
 * constructor by reflection, caches it in constructorRef and lets it supply the default. toJson
 * writes all three fields in a fixed order.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ListSubscriptionProductsViewResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<ListSubscriptionProductsViewResult>() {
  /**
   * selectName returns each name's index in this list (0 title, 1 description, 2 products), and
   * the when branches below rely on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "products")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableListOfSubscriptionProductCompactViewAdapter:
      JsonAdapter<List<SubscriptionProductCompactView>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SubscriptionProductCompactView::class.java), emptySet(), "products")

  @Volatile
  private var constructorRef: Constructor<ListSubscriptionProductsViewResult>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ListSubscriptionProductsViewResult)"

  override fun fromJson(reader: JsonReader): ListSubscriptionProductsViewResult {
    var title: String? = null
    var description: String? = null
    var products: List<SubscriptionProductCompactView>? = null
    // Bit 2 is cleared once "products" was read; while it is set the constructor default applies.
    var mask: Int = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        1 -> {
          description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
              "description", reader)
        }
        2 -> {
          products = nullableListOfSubscriptionProductCompactViewAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // -1 with bit 2 cleared is -5 (0xfffffffb), which means products was read, so no default is
    // needed and the plain constructor runs.
    if (mask == 0xfffffffb.toInt()) {
      return ListSubscriptionProductsViewResult(
          title ?: throw Util.missingProperty("title", "title", reader),
          description ?: throw Util.missingProperty("description", "description", reader),
          products
      )
    }
    // The constructor is looked up once and kept in the volatile field so later calls reuse it.
    // Its parameter list must match the synthetic constructor: three properties, an int mask and
    // the marker.
    val localConstructor: Constructor<ListSubscriptionProductsViewResult> = this.constructorRef
        ?: ListSubscriptionProductsViewResult::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, List::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // A mask still at -1 has bit 2 set, which tells this constructor to use the default for
    // products. A products key holding JSON null still clears the bit, so that null is kept as
    // given.
    return localConstructor.newInstance(
        title ?: throw Util.missingProperty("title", "title", reader),
        description ?: throw Util.missingProperty("description", "description", reader),
        products,
        mask,
        /* DefaultConstructorMarker */ null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ListSubscriptionProductsViewResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("products")
    nullableListOfSubscriptionProductCompactViewAdapter.toJson(writer, value_.products)
    writer.endObject()
  }
}
