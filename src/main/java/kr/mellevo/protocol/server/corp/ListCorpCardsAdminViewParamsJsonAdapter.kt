/*
 * Converts ListCorpCardsAdminViewParams to and from a JSON object with the keys page and pageSize,
 * using one shared nullable Int32Value adapter for both. fromJson records in a bit mask which keys
 * it saw. If both keys were seen, it calls the primary constructor. If not, it calls the synthetic
 * defaults constructor, found by reflection and cached, so missing fields take their declared
 * defaults. toJson always writes both keys, including null values.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.Int32Value

public class ListCorpCardsAdminViewParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ListCorpCardsAdminViewParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("page", "pageSize")

  private val nullableInt32ValueAdapter: JsonAdapter<Int32Value?> =
      moshi.adapter(Int32Value::class.java,
      emptySet(), "page")

  @Volatile
  private var constructorRef: Constructor<ListCorpCardsAdminViewParams>? = null

  public override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("ListCorpCardsAdminViewParams").append(')') }

  public override fun fromJson(reader: JsonReader): ListCorpCardsAdminViewParams? {
    var page: Int32Value? = null
    var pageSize: Int32Value? = null
    // Bit 0 stands for page and bit 1 for pageSize. A set bit means the key was absent, so the
    // constructor should use that field's default.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          page = nullableInt32ValueAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          pageSize = nullableInt32ValueAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This matches only when both low bits are cleared. For example, JSON with only page leaves
    // the mask at 0xfffffffe, so the reflective path runs and pageSize falls back to null.
    if (mask == 0xfffffffc.toInt()) {
      return ListCorpCardsAdminViewParams(
          page = page,
          pageSize = pageSize
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var constructorRef = this.constructorRef
      // The constructor is looked up once and kept in the volatile field so other threads can see
      // it. If two threads race here, the only cost is a repeated lookup.
      if (constructorRef == null) {
        constructorRef =ListCorpCardsAdminViewParams::class.java.getDeclaredConstructor(
            Int32Value::class.java, Int32Value::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      }

      // The trailing null fills the marker parameter that sets the synthetic constructor apart
      // from the primary one.
      return constructorRef.newInstance(
          page,
          pageSize,
          mask,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ListCorpCardsAdminViewParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("page")
    nullableInt32ValueAdapter.toJson(writer, value_.page)

    writer.name("pageSize")
    nullableInt32ValueAdapter.toJson(writer, value_.pageSize)

    writer.endObject()
  }
}
