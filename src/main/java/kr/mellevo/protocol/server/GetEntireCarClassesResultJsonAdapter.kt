/*
 * Converts GetEntireCarClassesResult to and from a JSON object whose only known key is
 * "categories", and hands the list itself to a Moshi adapter for List<CarCategory>. While reading,
 * a bit mask records whether the key appeared, and that decides between the primary constructor
 * and the Kotlin defaults constructor. Writing always emits the key, even when the list is null.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetEntireCarClassesResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetEntireCarClassesResult>() {

  private val options: JsonReader.Options = JsonReader.Options.of("categories")

  /**
   * Resolved once from the Moshi instance, so every read and write reuses the same list adapter;
   * it accepts and yields null.
   */
  private val nullableListOfCarCategoryAdapter: JsonAdapter<List<CarCategory>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CarCategory::class.java),
      emptySet(), "categories")

  @Volatile
  private var constructorRef: Constructor<GetEntireCarClassesResult>? = null

  override fun fromJson(reader: JsonReader): GetEntireCarClassesResult {
    reader.beginObject()
    var categories: List<CarCategory>? = null
    // All bits set means every optional parameter still takes its default; bit 0 stands for
    // categories.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          categories = nullableListOfCarCategoryAdapter.fromJson(reader)
          // Clears bit 0, so -1 becomes 0xfffffffe, which the check below treats as categories
          // present, even when its JSON value was null.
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
    // Every field was present: use the primary constructor, otherwise the defaults constructor.
    if (mask0 == 0xfffffffe.toInt()) {
      return GetEntireCarClassesResult(
          categories
      )
    }
    // Reached only when categories was absent, so the mask still has bit 0 set and the defaults
    // constructor fills in the declared default; the trailing null fills the marker parameter.
    val localConstructor: Constructor<GetEntireCarClassesResult> = constructorRef ?:
        GetEntireCarClassesResult::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { constructorRef = it }
    return localConstructor.newInstance(
        categories,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetEntireCarClassesResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categories")
    nullableListOfCarCategoryAdapter.toJson(writer, value_.categories)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"GetEntireCarClassesResult"})"
}
