/*
 * Converts MigrationProduct to and from a JSON object with Moshi, using one value adapter per
 * field type, each built once in the constructor. fromJson reads keys in any order, checks the
 * three required fields and uses a bit mask to track which of the two defaulted fields appeared.
 * When both appeared it calls the ordinary constructor. Otherwise it calls a reflectively found
 * constructor that fills in Kotlin defaults for the missing fields. toJson writes the five keys in
 * a fixed order.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.Interval

class MigrationProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MigrationProduct>() {

  /**
   * selectName returns a key's index in this list, so this order must match the when branches in
   * fromJson; a key not in the list gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "tag",
      "productIntervalLabel", "subscriptionInterval", "descriptions")

  private val productTypeAdapter: JsonAdapter<ProductType> =
      moshi.adapter<ProductType>(ProductType::class.java, emptySet(), "type")

  /**
   * One String adapter serves both tag and productIntervalLabel.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "tag")

  private val nullableIntervalAdapter: JsonAdapter<Interval?> =
      moshi.adapter<Interval?>(Interval::class.java, emptySet(), "subscriptionInterval")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "descriptions")

  /**
   * Caches the reflective constructor lookup; if two threads race, the worst case is that both do
   * the lookup and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<MigrationProduct>? = null

  override fun toString(): String = "GeneratedJsonAdapter(MigrationProduct)"

  override fun fromJson(reader: JsonReader): MigrationProduct {
    var type: ProductType? = null
    var tag: String? = null
    var productIntervalLabel: String? = null
    var subscriptionInterval: Interval? = null
    var descriptions: List<String>? = null
    // Each cleared bit marks a defaulted parameter that was present in the JSON.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required field fails here, while an absent key fails later as a
        // missing property; if a key repeats, its last value wins.
        0 -> type = productTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> tag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag", reader)
        2 -> productIntervalLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "productIntervalLabel", "productIntervalLabel", reader)
        3 -> {
          subscriptionInterval = nullableIntervalAdapter.fromJson(reader)
          // Clears bit 3, which stands for the fourth constructor parameter, so the defaults
          // constructor uses the parsed value instead of the default, even when that value is a
          // JSON null.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          descriptions = nullableListOfStringAdapter.fromJson(reader)
          // Clears bit 4, which stands for descriptions, the fifth parameter.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe7 has every bit set except bits 3 and 4. If only subscriptionInterval appeared, the
    // mask is 0xfffffff7, so the else branch runs and descriptions gets its default.
    if (mask0 == 0xffffffe7.toInt()) {
      // All defaulted parameters were present, so the primary constructor can be used.
      return MigrationProduct(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          tag = tag ?: throw Util.missingProperty("tag", "tag", reader),
          productIntervalLabel = productIntervalLabel ?: throw Util.missingProperty("productIntervalLabel",
              "productIntervalLabel", reader),
          subscriptionInterval = subscriptionInterval,
          descriptions = descriptions
      )
    } else {
      // Fall back to the synthetic defaults constructor, passing the mask of supplied values.
      val localConstructor: Constructor<MigrationProduct> = this.constructorRef
          ?: MigrationProduct::class.java.getDeclaredConstructor(ProductType::class.java,
              String::class.java, String::class.java, Interval::class.java, List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // Each set bit in mask0 tells the constructor to replace that parameter with its default, so
      // the null passed for an absent field is ignored.
      return localConstructor.newInstance(
          type ?: throw Util.missingProperty("type", "type", reader),
          tag ?: throw Util.missingProperty("tag", "tag", reader),
          productIntervalLabel ?: throw Util.missingProperty("productIntervalLabel",
              "productIntervalLabel", reader),
          subscriptionInterval,
          descriptions,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MigrationProduct?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each key name goes to the writer even when an optional value is null; whether the null is
    // emitted depends on the writer's serializeNulls setting.
    writer.name("type")
    productTypeAdapter.toJson(writer, value_.type)
    writer.name("tag")
    stringAdapter.toJson(writer, value_.tag)
    writer.name("productIntervalLabel")
    stringAdapter.toJson(writer, value_.productIntervalLabel)
    writer.name("subscriptionInterval")
    nullableIntervalAdapter.toJson(writer, value_.subscriptionInterval)
    writer.name("descriptions")
    nullableListOfStringAdapter.toJson(writer, value_.descriptions)
    writer.endObject()
  }
}
