/*
 * Converts a CheckCorpNumberDuplicatedParams to and from a JSON object with the keys corpNumber,
 * page and pageSize. It uses a String adapter for corpNumber and a nullable Int32Value adapter for
 * the other two. fromJson accepts keys in any order, skips unknown ones, and records in an int
 * bitmask which of page and pageSize appeared. When both appeared it calls the constructor
 * directly. Otherwise it passes the mask to the class's synthetic defaults constructor, which is
 * found once by reflection and cached. toJson names all three keys in a fixed order.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import kr.mellevo.protocol.Int32Value
import java.lang.reflect.Constructor

public class CheckCorpNumberDuplicatedParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckCorpNumberDuplicatedParams>() {
  /**
   * selectName returns a key's index in this list, so the order here fixes the numbers 0 to 2 used
   * by the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "corpNumber",
      "page",
      "pageSize")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "corpNumber")

  private val nullableInt32ValueAdapter: JsonAdapter<Int32Value?> =
      moshi.adapter(Int32Value::class.java, emptySet(), "page")

  /**
   * Volatile so a constructor cached by one thread is seen by other threads calling fromJson.
   */
  @Volatile
  private var constructorRef: Constructor<CheckCorpNumberDuplicatedParams>? = null

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("CheckCorpNumberDuplicatedParams").append(')')
      }

  override fun fromJson(reader: JsonReader): CheckCorpNumberDuplicatedParams {
    // Starts with every bit set. Reading page clears bit 1 and reading pageSize clears bit 2, and
    // any bit still set tells the synthetic constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    var corpNumber: String? = null
    var page: Int32Value? = null
    var pageSize: Int32Value? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // corpNumber
          corpNumber = stringAdapter.fromJson(reader)
          // A JSON null for corpNumber fails here, while an absent corpNumber fails only after the
          // whole object is read, through missingProperty.
          if (corpNumber == null) {
              throw Util.unexpectedNull("corpNumber", "corpNumber", reader)
          }
        }
        1 -> {
          // page
          page = nullableInt32ValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // pageSize
          pageSize = nullableInt32ValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys present gives -1 and 0xfffffffd and 0xfffffffb, which is 0xfffffff9, so the direct
    // call runs. With only page present the mask stays 0xfffffffd, so the reflective branch runs
    // and pageSize takes its default.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with reflection defaults are assigned in this call.
      return CheckCorpNumberDuplicatedParams(
          corpNumber = corpNumber ?: throw Util.missingProperty("corpNumber", "corpNumber", reader),
          page = page,
          pageSize = pageSize
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
        CheckCorpNumberDuplicatedParams::class.java.getDeclaredConstructor(String::class.java,
          Int32Value::class.java, Int32Value::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the constructor's declared parameters, then the mask, then null for the
      // marker parameter.
      return localConstructor.newInstance(
          corpNumber ?: throw Util.missingProperty("corpNumber", "corpNumber", reader),
          page,
          pageSize,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CheckCorpNumberDuplicatedParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("corpNumber")
    stringAdapter.toJson(writer, value_.corpNumber)
    writer.name("page")
    nullableInt32ValueAdapter.toJson(writer, value_.page)
    writer.name("pageSize")
    nullableInt32ValueAdapter.toJson(writer, value_.pageSize)
    writer.endObject()
  }
}
