/*
 * Converts UpdateCorpGroupMemberResult to and from a JSON object with one key,
 * corpGroupMemberAdminView, and hands the nested value to an adapter obtained from Moshi. While
 * reading, a bit mask records whether the key appeared. That mask decides between the plain
 * constructor and a cached constructor that fills in the default.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateCorpGroupMemberResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateCorpGroupMemberResult>() {
  /**
   * selectName yields 0 for this key and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("corpGroupMemberAdminView")

  private val nullableCorpGroupMemberAdminViewAdapter:
      JsonAdapter<CorpGroupMemberAdminView?> = moshi.adapter(CorpGroupMemberAdminView::class.java,
      emptySet(), "corpGroupMemberAdminView")

  /**
   * Found by reflection on the first read that lacks the key, then reused on later reads.
   */
  @Volatile
  private var constructorRef: Constructor<UpdateCorpGroupMemberResult>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("UpdateCorpGroupMemberResult").append(')') }

  override fun fromJson(reader: JsonReader): UpdateCorpGroupMemberResult {
    reader.beginObject()
    // Bit 0 set means the field still needs its default value.
    var mask0 = -1
    
    var corpGroupMemberAdminView: CorpGroupMemberAdminView? = null
    
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          corpGroupMemberAdminView = nullableCorpGroupMemberAdminViewAdapter.fromJson(reader)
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
    // Here the key was seen, so no default is needed. For {}, mask0 stays -1 and the else branch
    // runs.
    if (mask0 == 0xfffffffe.toInt()) {
      return UpdateCorpGroupMemberResult(
        corpGroupMemberAdminView = corpGroupMemberAdminView
      )
    } else {
      val localConstructor: Constructor<UpdateCorpGroupMemberResult> =
          this.constructorRef ?:
          UpdateCorpGroupMemberResult::class.java.getDeclaredConstructor(CorpGroupMemberAdminView::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{
              this.constructorRef = it
          }
      // Bit 0, still set, tells this constructor to use the declared null default, and the final
      // null fills the marker slot.
      return localConstructor.newInstance(
          corpGroupMemberAdminView,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UpdateCorpGroupMemberResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("corpGroupMemberAdminView")
    nullableCorpGroupMemberAdminViewAdapter.toJson(writer, value_.corpGroupMemberAdminView)
    writer.endObject()
  }
}
