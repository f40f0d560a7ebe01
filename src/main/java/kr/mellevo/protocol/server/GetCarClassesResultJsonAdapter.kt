/*
 * Converts GetCarClassesResult to and from a JSON object with a single carClasses key, handing the
 * list itself to a Moshi adapter for List<CarClass>. fromJson records which properties appeared in
 * a bit mask. When carClasses was present it calls the primary constructor directly; otherwise it
 * reflectively calls the Kotlin synthetic defaults constructor, so the declared default of null
 * applies. That constructor lookup is cached in a field shared across calls.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class GetCarClassesResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetCarClassesResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("carClasses")
  private val nullableListOfCarClassAdapter: JsonAdapter<List<CarClass>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CarClass::class.java), emptySet(),
      "carClasses")

  /**
   * Volatile so a constructor cached by one thread is visible to others; concurrent first calls
   * may each perform the lookup before one stores it.
   */
  @Volatile
  private var constructorRef: Constructor<GetCarClassesResult>? = null

  override fun toString(): String = "GeneratedJsonAdapter(GetCarClassesResult)"

  override fun fromJson(reader: JsonReader): GetCarClassesResult {
    var carClasses:List<CarClass>? = null
    // Bit cleared for each property read from the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          carClasses = nullableListOfCarClassAdapter.fromJson(reader)
          // Clears bit 0, so mask0 becomes 0xfffffffe (-2) once the key is read, even when its
          // value is JSON null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown keys are dropped together with their values, so extra server fields do not
          // break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal to -2 only when every property was seen. A missing key leaves -1, and that value
    // passed to the synthetic constructor has bit 0 set, which tells it to use the default for
    // carClasses.
    if (mask0 == 0xfffffffe.toInt()) {
      return GetCarClassesResult(
          carClasses = carClasses)
    }
    // Missing properties: use the synthetic constructor so defaults apply
    val localConstructor: Constructor<GetCarClassesResult> = this.constructorRef
        ?: GetCarClassesResult::class.java.getDeclaredConstructor(List::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        carClasses,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetCarClassesResult?) {
    if (value_ == null) {
      // Null values are rejected here; callers wrap this adapter with nullSafe() to write a null
      // result.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carClasses")
    nullableListOfCarClassAdapter.toJson(writer, value_.carClasses)
    writer.endObject()
  }
}
