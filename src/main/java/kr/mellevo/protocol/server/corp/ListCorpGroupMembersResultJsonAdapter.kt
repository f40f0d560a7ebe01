/*
 * Converts JSON objects with an optional "listMembers" array into ListCorpGroupMembersResult and
 * back, handing each element to a CorpGroupMember adapter obtained from Moshi. While reading, a
 * bitmask records whether the key appeared. If it did, the ordinary constructor is called;
 * otherwise a reflectively found defaults constructor lets the class supply its own default. That
 * constructor is looked up on first need and then cached in a volatile field.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ListCorpGroupMembersResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ListCorpGroupMembersResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("listMembers")

  private val nullableListOfCorpGroupMemberAdapter:
      JsonAdapter<List<CorpGroupMember>?> = moshi.adapter<List<CorpGroupMember>?>(Types.newParameterizedType(List::class.java, CorpGroupMember::class.java),
      emptySet(), "listMembers")

  public override fun toString(): String = "GeneratedJsonAdapter(ListCorpGroupMembersResult)"

  public override fun fromJson(reader: JsonReader): ListCorpGroupMembersResult {
    var listMembers: List<CorpGroupMember>? = null
    // Every bit starts set, meaning "use the default"; bit 0 stands for listMembers.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // listMembers
          listMembers = nullableListOfCorpGroupMemberAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit, so null is passed instead of the class
          // default.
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
    // For example, {"listMembers": []} leaves mask0 at 0xfffffffe and takes the direct path, while
    // {} leaves it at -1 and goes through the defaults constructor.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ListCorpGroupMembersResult(
          listMembers = listMembers
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ListCorpGroupMembersResult> = this.constructorRef ?:
          ListCorpGroupMembersResult::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 tells the defaults constructor which arguments to replace with defaults, and the
      // trailing null fills its marker parameter.
      localConstructor.newInstance(
          listMembers,
          mask0, 
          null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ListCorpGroupMembersResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("listMembers")
    nullableListOfCorpGroupMemberAdapter.toJson(writer, value_.listMembers)
    writer.endObject()
  }

  @Volatile
  private var constructorRef: Constructor<ListCorpGroupMembersResult>? = null
}
