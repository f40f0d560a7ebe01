/*
 * Converts GetRecommendedDiscountOptionsResult to and from a JSON object with the single key
 * "discountOptions", handing the list itself to a Moshi adapter for List<RentalDiscountOption>.
 * fromJson records in a bit mask whether the key appeared. If it did, the primary constructor is
 * called directly; otherwise the synthetic default-argument constructor is called reflectively so
 * the declared default applies. That reflected constructor is looked up once and cached in a
 * volatile field.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetRecommendedDiscountOptionsResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetRecommendedDiscountOptionsResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("discountOptions")

  private val nullableListOfRentalDiscountOptionAdapter: JsonAdapter<List<RentalDiscountOption>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RentalDiscountOption::class.java),
      emptySet(), "discountOptions")

  @Volatile
  private var constructorRef:
      Constructor<GetRecommendedDiscountOptionsResult>? = null

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("GetRecommendedDiscountOptionsResult").append(')') }

  override fun fromJson(reader: JsonReader): GetRecommendedDiscountOptionsResult {
    var discountOptions: List<RentalDiscountOption>? = null
    // Starts with every bit set, and bit 0 is cleared once discountOptions is read, so a clear bit
    // means a value was supplied.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          discountOptions = nullableListOfRentalDiscountOptionAdapter.fromJson(reader)
          // For example, -1 and 0xfffffffe gives 0xfffffffe; an explicit JSON null also clears the
          // bit, so that null is kept as given.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      return GetRecommendedDiscountOptionsResult(
          discountOptions = discountOptions
      )
    }
    // Reached only when the key was absent: the mask stays -1, and its set bit 0 tells the
    // synthetic constructor to use the default. Two threads may both look the constructor up,
    // which is harmless because either result works and the volatile write publishes it.
    val localConstructor = constructorRef ?:
        GetRecommendedDiscountOptionsResult::class.java.getDeclaredConstructor(
        List::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    return localConstructor.newInstance(
        discountOptions,
        mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value_: GetRecommendedDiscountOptionsResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("discountOptions")
    // The key is always written, with JSON null when the list is null.
    nullableListOfRentalDiscountOptionAdapter.toJson(writer, value_.discountOptions)
    writer.endObject()
  }
}
