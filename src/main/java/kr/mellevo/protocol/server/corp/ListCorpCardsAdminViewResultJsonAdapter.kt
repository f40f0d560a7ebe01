/*
 * Reads and writes ListCorpCardsAdminViewResult as a three-field JSON object through Moshi.
 * fromJson matches each member name against the options table, sends the list value to a
 * parameterized list adapter and both ints to one shared int adapter, and tracks in a bit mask
 * whether the list appeared. Once the object closes, the mask decides between the plain
 * constructor and Kotlin's synthetic defaults constructor, which is found by reflection and
 * cached. toJson writes the same three names in a fixed order.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ListCorpCardsAdminViewResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<ListCorpCardsAdminViewResult>() {
  /**
   * selectName returns indices in this order: 0 for listCorpCards, 1 for currentPage and 2 for
   * totalPage.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("listCorpCards",
      "currentPage",
      "totalPage")

  private val nullableListOfCorpCardAdminViewAdapter: JsonAdapter<List<CorpCardAdminView>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CorpCardAdminView::class.java),
      emptySet(), "listCorpCards")

  /**
   * This one adapter serves both currentPage and totalPage.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "currentPage")

  @Volatile
  private var constructorRef: Constructor<ListCorpCardsAdminViewResult>? = null

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ListCorpCardsAdminViewResult").append(')') }

  public override fun fromJson(reader: JsonReader): ListCorpCardsAdminViewResult {
    var listCorpCards: List<CorpCardAdminView>? = null
    var currentPage: Int? = null
    var totalPage: Int? = null
    // With all bits set, every defaultable parameter still takes its default; bit 0 stands for
    // listCorpCards.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          listCorpCards = nullableListOfCorpCardAdminViewAdapter.fromJson(reader)
          // Clearing bit 0 turns mask0 into -2 even when the JSON value is null, so an explicit
          // null is passed through rather than replaced by the default.
          mask0 = mask0 and (0.inv() and 0x1.inv())
        }
        // An explicit null for these non-null ints fails here with unexpectedNull, while an absent
        // key fails later with missingProperty.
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
    // Example: {"currentPage":1,"totalPage":3} leaves mask0 at -1, so this test fails and the
    // defaults constructor receives -1, whose bit 0 makes listCorpCards take its declared default.
    if (mask0 == (0.inv() and 0x1.inv())) {
      return ListCorpCardsAdminViewResult(
        listCorpCards = listCorpCards,
        currentPage = currentPage ?: throw Util.missingProperty("currentPage", "currentPage", reader),
        totalPage = totalPage ?: throw Util.missingProperty("totalPage", "totalPage", reader)
      )
    } else {
      // Some defaults were used: go through the synthetic defaults constructor.
      val localConstructor: Constructor<ListCorpCardsAdminViewResult> = this.constructorRef
          ?: ListCorpCardsAdminViewResult::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          listCorpCards,
          currentPage ?: throw Util.missingProperty("currentPage", "currentPage", reader),
          totalPage ?: throw Util.missingProperty("totalPage", "totalPage", reader),
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ListCorpCardsAdminViewResult?) {
    // The method throws before writing anything, so callers that need JSON null must wrap the
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("listCorpCards")
    nullableListOfCorpCardAdminViewAdapter.toJson(writer, value_.listCorpCards)
    writer.name("currentPage")
    intAdapter.toJson(writer, value_.currentPage)
    writer.name("totalPage")
    intAdapter.toJson(writer, value_.totalPage)
    writer.endObject()
  }
}
