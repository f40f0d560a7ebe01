/*
 * Converts MemberCarRentalResult to and from a JSON object with three keys. fromJson matches each
 * key by index against options, decodes it with the list or int adapter, and records in mask0
 * whether memberCarRentals was seen. If it was seen, the primary constructor is called. If not, a
 * mask-taking constructor is found by reflection, cached in constructorRef, and used so the
 * declared default applies.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class MemberCarRentalResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MemberCarRentalResult>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is memberCarRentals, 1 is
   * currentPage and 2 is totalPage.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("memberCarRentals",
      "currentPage", "totalPage")

  private val nullableListOfMemberCarRentalAdapter:
      JsonAdapter<List<MemberCarRental>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MemberCarRental::class.java),
      emptySet(), "memberCarRentals")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "currentPage")

  /**
   * Volatile so a constructor found on one thread is visible to others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<MemberCarRentalResult>? = null

  override fun toString(): String = "GeneratedJsonAdapter(MemberCarRentalResult)"

  override fun fromJson(reader: JsonReader): MemberCarRentalResult {
    var memberCarRentals: List<MemberCarRental>? = null
    var currentPage: Int? = null
    var totalPage: Int? = null

    // Each set bit marks a parameter that should take its default; all bits start set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          memberCarRentals = nullableListOfMemberCarRentalAdapter.fromJson(reader)
          // Clearing bit 0 turns -1 into -2, marking memberCarRentals as supplied even when its
          // JSON value is null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // A JSON null for currentPage or totalPage fails at once, because both are non-null Int.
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
    return if (mask0 == -2) {
      MemberCarRentalResult(
          memberCarRentals = memberCarRentals,
          currentPage = currentPage ?: throw Util.missingProperty("currentPage", "currentPage",
              reader),
          totalPage = totalPage ?: throw Util.missingProperty("totalPage", "totalPage", reader)
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val constructorRef: Constructor<MemberCarRentalResult> =
          this.constructorRef ?: MemberCarRentalResult::class.java.getDeclaredConstructor(
              List::class.java, Int::class.java, Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Example: with no memberCarRentals key, mask0 stays -1 and bit 0 is set, so the constructor
      // uses the null default.
      constructorRef.newInstance(
          memberCarRentals,
          currentPage ?: throw Util.missingProperty("currentPage", "currentPage", reader),
          totalPage ?: throw Util.missingProperty("totalPage", "totalPage", reader),
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: MemberCarRentalResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("memberCarRentals")
    nullableListOfMemberCarRentalAdapter.toJson(writer, value_.memberCarRentals)
    writer.name("currentPage")
    intAdapter.toJson(writer, value_.currentPage)
    writer.name("totalPage")
    intAdapter.toJson(writer, value_.totalPage)
    writer.endObject()
  }
}
