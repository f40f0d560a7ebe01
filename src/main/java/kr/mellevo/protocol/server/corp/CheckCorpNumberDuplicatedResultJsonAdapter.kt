/*
 * Converts a CheckCorpNumberDuplicatedResult to and from a JSON object with the keys
 * duplicatedCorps, currentPage and totalPage. fromJson accepts keys in any order and skips unknown
 * ones. Both page numbers are required, and a bitmask records whether duplicatedCorps appeared. If
 * it appeared, the constructor is called directly. If not, the synthetic defaults constructor,
 * found by reflection once and cached in constructorRef, gives the list its default of null.
 * toJson names all three keys in a fixed order and hands the list to an adapter built for
 * List<DuplicatedCorp>.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class CheckCorpNumberDuplicatedResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckCorpNumberDuplicatedResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "duplicatedCorps",
      "currentPage",
      "totalPage")

  /**
   * Built from a parameterized type so Moshi resolves the element adapter for DuplicatedCorp.
   */
  private val nullableListOfDuplicatedCorpAdapter:
      JsonAdapter<List<DuplicatedCorp>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DuplicatedCorp::class.java),
      emptySet(), "duplicatedCorps")

  /**
   * One adapter serves both currentPage and totalPage.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "currentPage")

  /**
   * Volatile so a constructor cached by one thread is seen by other threads calling fromJson.
   */
  @Volatile
  private var constructorRef: Constructor<CheckCorpNumberDuplicatedResult>? = null

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("CheckCorpNumberDuplicatedResult").append(')') }

  override fun fromJson(reader: JsonReader): CheckCorpNumberDuplicatedResult {
    // Only bit 0 matters here. It is cleared whenever the duplicatedCorps key is read, even when
    // its value is JSON null, and if it is still set the synthetic constructor substitutes the
    // list's default.
    var mask0 = -1
    reader.beginObject()
    var duplicatedCorps: List<DuplicatedCorp>? = null
    var currentPage: Int? = null
    var totalPage: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          duplicatedCorps = nullableListOfDuplicatedCorpAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          currentPage = intAdapter.fromJson(reader)
          // A JSON null page number fails here, while an absent key fails after endObject through
          // missingProperty.
          if (currentPage == null) {
              throw Util.unexpectedNull("currentPage", "currentPage", reader)
          }
        }
        2 -> {
          totalPage = intAdapter.fromJson(reader)
          if (totalPage == null) {
              throw Util.unexpectedNull("totalPage", "totalPage", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"currentPage":1,"totalPage":3} leaves mask0 at -1, which is not 0xfffffffe.
    // The reflective branch then runs and duplicatedCorps takes its default of null.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with reflection defaults are assigned in this call.
      return CheckCorpNumberDuplicatedResult(
          duplicatedCorps = duplicatedCorps,
          currentPage = currentPage ?: throw Util.missingProperty("currentPage", "currentPage", reader),
          totalPage = totalPage ?: throw Util.missingProperty("totalPage", "totalPage", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
        CheckCorpNumberDuplicatedResult::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          duplicatedCorps,
          currentPage ?: throw Util.missingProperty("currentPage", "currentPage", reader),
          totalPage ?: throw Util.missingProperty("totalPage", "totalPage", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CheckCorpNumberDuplicatedResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("duplicatedCorps")
    nullableListOfDuplicatedCorpAdapter.toJson(writer, value_.duplicatedCorps)
    writer.name("currentPage")
    intAdapter.toJson(writer, value_.currentPage)
    writer.name("totalPage")
    intAdapter.toJson(writer, value_.totalPage)
    writer.endObject()
  }
}
