/*
 * Reads and writes ListCorpMembersParams as a JSON object with the keys query, page and pageSize,
 * passing each value to an adapter obtained from the given Moshi. While reading, fromJson records
 * in a bit mask which keys appeared. If all three appeared, it calls the primary constructor.
 * Otherwise it calls the defaults-aware constructor, which it finds by reflection and caches.
 * toJson always writes all three keys, including null values.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.Int32Value
import java.lang.reflect.Constructor

public class ListCorpMembersParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ListCorpMembersParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("query", "page", "pageSize")

  private val nullableFindListCorpMemberQueryAdapter: JsonAdapter<FindListCorpMemberQuery?> =
      moshi.adapter(FindListCorpMemberQuery::class.java, emptySet(), "query")

  private val nullableInt32ValueAdapter: JsonAdapter<Int32Value?> =
      moshi.adapter(Int32Value::class.java, emptySet(), "page")

  @Volatile
  private var constructorRef: Constructor<ListCorpMembersParams>? = null

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ListCorpMembersParams").append(')')
    }

  public override fun fromJson(reader: JsonReader): ListCorpMembersParams? {
    var query: FindListCorpMemberQuery? = null
    var page: Int32Value? = null
    var pageSize: Int32Value? = null
    // The mask starts with all bits set, and clearing bit 0, 1 or 2 marks query, page or pageSize
    // as seen.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          query = nullableFindListCorpMemberQueryAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffeL.toInt()
        }
        1 -> {
          page = nullableInt32ValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffdL.toInt()
        }
        2 -> {
          pageSize = nullableInt32ValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffbL.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This matches only when all three low bits were cleared, meaning every key was present: -1
    // with bits 0 to 2 cleared gives 0xfffffff8.
    if (mask0 == 0xfffffff8L.toInt()) {
      return ListCorpMembersParams(
          query = query,
          page = page,
          pageSize = pageSize
      )
    }
    val localConstructor: Constructor<ListCorpMembersParams>? = this.constructorRef
    // The lookup takes the three property types, an Int for the mask and the marker type; the
    // result is stored so later calls skip reflection.
    val constructor = localConstructor ?: ListCorpMembersParams::class.java.getDeclaredConstructor(
        FindListCorpMemberQuery::class.java, Int32Value::class.java, Int32Value::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    // Set bits in mask0 tell the constructor which parameters to replace with their defaults, and
    // the trailing null fills the marker slot.
    return constructor.newInstance(
        query, page, pageSize, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: ListCorpMembersParams?) {
    if (value_ == null) {
      // A null top-level value is rejected here; wrapping this adapter with nullSafe handles null
      // before it reaches this method.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("query")
    nullableFindListCorpMemberQueryAdapter.toJson(writer, value_.query)
    writer.name("page")
    nullableInt32ValueAdapter.toJson(writer, value_.page)
    writer.name("pageSize")
    nullableInt32ValueAdapter.toJson(writer, value_.pageSize)
    writer.endObject()
  }
}
