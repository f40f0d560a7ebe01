/*
 * Converts ListCorpInvitationsResult to and from a JSON object with Moshi. fromJson looks up each
 * key's position in options and uses a bitmask to note whether the defaulted list key was present.
 * It then calls either the plain constructor or a cached constructor that fills in defaults.
 * toJson writes all three fields in a fixed order.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ListCorpInvitationsResultJsonAdapter(moshi: Moshi) : JsonAdapter<ListCorpInvitationsResult>() {
  /**
   * These indexes are the cases in fromJson's selectName switch, so reordering the names changes
   * which field each key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "listInvitations", "currentPage", "totalPage")

  private val nullableListOfCorpInvitationAdminViewAdapter:
      JsonAdapter<List<CorpInvitationAdminView>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CorpInvitationAdminView::class.java),
      emptySet(), "listInvitations")

  /**
   * One Int adapter serves both page fields and yields null for a JSON null, which fromJson
   * rejects.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "currentPage")

  /**
   * Filled on first use; volatile makes the stored constructor visible to other threads, and a
   * race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ListCorpInvitationsResult>? = null

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("ListCorpInvitationsResult").append(')') }

  override fun fromJson(reader: JsonReader): ListCorpInvitationsResult {
    var listInvitations: List<CorpInvitationAdminView>? = null
    var currentPage: Int? = null
    var totalPage: Int? = null
    // A set bit 0 means listInvitations was absent and Kotlin should apply its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            listInvitations = nullableListOfCorpInvitationAdminViewAdapter.fromJson(reader)
            // Cleared even for a JSON null, so an explicit null is kept rather than defaulted.
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> currentPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPage",
            "currentPage", reader)
        2 -> totalPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPage",
            "totalPage", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached when the list key was seen; for example,
    // {"listInvitations":[],"currentPage":1,"totalPage":3} gives a mask of -2 and skips
    // reflection.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ListCorpInvitationsResult(
          listInvitations,
          currentPage ?: throw Util.missingProperty("currentPage", "currentPage", reader),
          totalPage ?: throw Util.missingProperty("totalPage", "totalPage", reader)
      )
    }

    // The extra int parameter takes the mask; with a mask of -1, as from
    // {"currentPage":1,"totalPage":3}, the list gets its default.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<ListCorpInvitationsResult> =
        this.constructorRef ?: ListCorpInvitationsResult::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        listInvitations,
        currentPage ?: throw Util.missingProperty("currentPage", "currentPage", reader),
        totalPage ?: throw Util.missingProperty("totalPage", "totalPage", reader),
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ListCorpInvitationsResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("listInvitations")
    nullableListOfCorpInvitationAdminViewAdapter.toJson(writer, value_.listInvitations)
    writer.name("currentPage")
    intAdapter.toJson(writer, value_.currentPage)
    writer.name("totalPage")
    intAdapter.toJson(writer, value_.totalPage)
    writer.endObject()
  }
}
