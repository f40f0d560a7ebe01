/*
 * Reads and writes ProductOrder as a JSON object whose type, name and price are all required and
 * non-null. fromJson collects each field into a nullable local, skips unknown keys and builds the
 * order only after the object closes; toJson emits the three keys in a fixed order.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class ProductOrderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductOrder>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "name", "price")

  private val productTypeAdapter: JsonAdapter<ProductType> = moshi.adapter(ProductType::class.java,
      emptySet(), "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "price")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ProductOrder").append(')') }

  public override fun fromJson(reader: JsonReader): ProductOrder = reader.run {
      var type: ProductType? = null
      var name: String? = null
      var price: Int? = null
      beginObject()
      // A repeated key overwrites the value read earlier.
      while (hasNext()) {
        when (reader.selectName(options)) {
          // An explicit JSON null for any field fails at once with unexpectedNull, while a key
          // that never appears fails only after endObject, through missingProperty.
          0 -> {
            // type
            type = productTypeAdapter.fromJson(reader) ?:
                throw unexpectedNull("type", "type", reader)
          }
          1 -> {
            // name
            name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
          }
          2 -> {
            // price
            price = intAdapter.fromJson(reader) ?: throw unexpectedNull("price", "price", reader)
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      endObject()
      // For example, {"type":"FOR_SALE","name":"x"} reads without error up to here, then price is
      // still null and missingProperty throws.
      ProductOrder(
          type = type ?: throw missingProperty("type", "type", reader),
          name = name ?: throw missingProperty("name", "name", reader),
          price = price ?: throw missingProperty("price", "price", reader)
      )
    }

  public override fun toJson(writer: JsonWriter, value_: ProductOrder?): Unit = kotlin.run {
    // Null roots are refused here; a caller that wants null output must wrap the adapter, as the
    // message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      name("type")
      productTypeAdapter.toJson(writer, value_.type)

      name("name")
      stringAdapter.toJson(writer, value_.name)

      name("price")
      intAdapter.toJson(writer, value_.price)

      endObject()
    }
  }
}
