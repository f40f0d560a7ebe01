/*
 * Reads and writes GetTadaDriverInsuranceProductsResult as a JSON object with one optional key,
 * "products". While reading, a bitmask records whether the key was seen. That mask decides between
 * calling the plain constructor with the value that was read and a reflective constructor that
 * lets the class apply its own default. Unknown keys are skipped.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GetTadaDriverInsuranceProductsResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetTadaDriverInsuranceProductsResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("products")

  private val nullableListOfTadaDriverInsuranceProductAdapter: JsonAdapter<List<TadaDriverInsuranceProduct>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      TadaDriverInsuranceProduct::class.java), emptySet(), "products")

  @Volatile
  private var constructorRef: Constructor<GetTadaDriverInsuranceProductsResult>? = null

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("GetTadaDriverInsuranceProductsResult").append(')') }


  override fun fromJson(reader: JsonReader): GetTadaDriverInsuranceProductsResult {
    var products: List<TadaDriverInsuranceProduct>? = null
    // Bit 0 is cleared once "products" has been read
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          products = nullableListOfTadaDriverInsuranceProductAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Exactly 0xfffffffe means "products" was present, even if its value was JSON null, so that
    // value is passed straight to the constructor.
    if (mask == 0xfffffffe.toInt()) {
      return GetTadaDriverInsuranceProductsResult(
          products = products
      )
    }
    // Missing values fall back to the defaults through the synthetic constructor
    val localConstructor: Constructor<GetTadaDriverInsuranceProductsResult> = this.constructorRef
        ?: GetTadaDriverInsuranceProductsResult::class.java.getDeclaredConstructor(List::class.java,
        Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Here the mask is still -1, and its set bit 0 tells the constructor to use the default null.
    // The constructor is looked up once and cached in the volatile field. Concurrent first calls
    // may each look it up, but they get an equivalent result.
    return localConstructor.newInstance(products, mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: GetTadaDriverInsuranceProductsResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key is always written, even when products is null.
    writer.name("products")
    nullableListOfTadaDriverInsuranceProductAdapter.toJson(writer, value_.products)
    writer.endObject()
  }
}
