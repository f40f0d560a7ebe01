/*
 * Reads and writes a ListUnpaidResult as a JSON object with the single key "listUnpaidView",
 * delegating the value to a Moshi adapter for a nullable list of UnpaidView. Keys it does not know
 * are skipped, so extra fields in the input are tolerated. The mask records whether the key was
 * seen and picks between the direct constructor and a cached reflective one that applies defaults.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ListUnpaidResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ListUnpaidResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("listUnpaidView")

  private val nullableListOfUnpaidViewAdapter: JsonAdapter<List<UnpaidView>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UnpaidView::class.java), emptySet(),
      "listUnpaidView")

  @Volatile
  private var constructorRef: Constructor<ListUnpaidResult>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ListUnpaidResult").append(')')
  }


  override fun fromJson(reader: JsonReader): ListUnpaidResult {
    var listUnpaidView: List<UnpaidView>? = null
    // -1 sets every bit; only bit 0 is meaningful because there is one parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is stored as null and still counts as present.
          listUnpaidView = nullableListOfUnpaidViewAdapter.fromJson(reader)
          // For example, after this line mask0 is -2, which the check below treats as all
          // parameters supplied.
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
    // If the key never appeared the mask stays -1, so the default-applying constructor is used.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ListUnpaidResult(
              listUnpaidView
              )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ListUnpaidResult> = this.constructorRef ?:
          ListUnpaidResult::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The cache is filled on the first absent-key parse and reused afterwards.
          this.constructorRef = it
      }
      // With bit 0 set the constructor substitutes the default, so the null passed for
      // listUnpaidView is not used.
      return localConstructor.newInstance(
          listUnpaidView,
          mask0,
          null)
    }
  }

  /**
   * The key is always written, and the list is passed on as is even when null.
   */
  override fun toJson(writer: JsonWriter, value: ListUnpaidResult?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("listUnpaidView")
    nullableListOfUnpaidViewAdapter.toJson(writer, value.listUnpaidView)
    writer.endObject()
  }
}
