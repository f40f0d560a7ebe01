/*
 * Converts ListAdminCorpsResult to and from a JSON object with one "listCorps" key. The array is
 * delegated to a Moshi adapter for List<Corp>, built from the parameterized type. fromJson tracks
 * in a mask whether the key was present: if so it constructs directly, if not it uses the
 * reflective defaults constructor, looked up once and cached in constructorRef. toJson always
 * writes "listCorps" and passes a null list through to the list adapter.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ```
 * class ListAdminCorpsResultJsonAdapter : JsonAdapter<ListAdminCorpsResult>
 * ```
 */
public class ListAdminCorpsResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ListAdminCorpsResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("listCorps")

  /**
   * emptySet means the adapter is requested without qualifier annotations, so the plain List<Corp>
   * adapter registered in moshi is used.
   */
  private val nullableListOfCorpAdapter: JsonAdapter<List<Corp>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Corp::class.java), emptySet(),
      "listCorps")

  @Volatile
  private var constructorRef: java.lang.reflect.Constructor<ListAdminCorpsResult>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ListAdminCorpsResult").append(')')
  }

  override fun fromJson(reader: JsonReader): ListAdminCorpsResult {
    var listCorps: List<Corp>? = null
    // -1 marks every defaulted parameter as not yet read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          listCorps = nullableListOfCorpAdapter.fromJson(reader)
          // {"listCorps":[]} leaves mask0 at 0xfffffffe (-2), while {} leaves it at -1 and takes
          // the reflective branch.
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
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ListAdminCorpsResult(
          listCorps = listCorps
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          ListAdminCorpsResult::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // With mask -1, the constructor substitutes the default for listCorps; the null fills the
      // marker argument.
      return localConstructor.newInstance(
          listCorps,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ListAdminCorpsResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("listCorps")
    // A null list is handed to the list adapter rather than skipped, so the key is written even
    // when there are no corps.
    nullableListOfCorpAdapter.toJson(writer, value_.listCorps)
    writer.endObject()
  }
}
