/*
 * Converts Member objects to and from JSON objects for Moshi. fromJson matches each key against a
 * fixed list of names and reads its value with the adapter for that field's type into a nullable
 * local. It builds the Member only after the object is closed, so keys may come in any order.
 * toJson writes all nine fields in one fixed order with the same adapters.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MemberJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Member>() {
  /**
   * The position of each name here is the branch number used in fromJson's when. Reordering these
   * names means reordering those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("memberId", "userId", "name",
      "email", "phone", "state", "level", "isDormant", "inBlockList")

  /**
   * One String adapter is shared by all five text fields, even though it is requested under the
   * memberId name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "memberId")

  private val stateAdapter: JsonAdapter<Member.State> = moshi.adapter<Member.State>(Member.State::class.java,
      emptySet(), "state")

  private val levelAdapter: JsonAdapter<Member.Level> = moshi.adapter<Member.Level>(Member.Level::class.java,
      emptySet(), "level")

  /**
   * Shared by both Boolean fields, isDormant and inBlockList.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isDormant")

  override fun toString(): String = "GeneratedJsonAdapter(Member)"

  /**
   * A JSON null for any known key throws at once, and a key missing from the object throws after
   * the object ends. If a key repeats, its last value wins.
   */
  override fun fromJson(reader: JsonReader): Member {
    reader.beginObject()
    var memberId: String? = null
    var userId: String? = null
    var name: String? = null
    var email: String? = null
    var phone: String? = null
    var state: Member.State? = null
    var level: Member.Level? = null
    var isDormant: Boolean? = null
    var inBlockList: Boolean? = null
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 when the key is not in the list.
      when (reader.selectName(options)) {
        // For example, {"memberId": null} fails here with unexpectedNull rather than later with
        // missingProperty.
        0 -> memberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberId",
            "memberId", reader)
        1 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "userId", reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        3 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
            "email", reader)
        4 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone",
            "phone", reader)
        5 -> state = stateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
            "state", reader)
        6 -> level = levelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level",
            "level", reader)
        7 -> isDormant = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDormant",
            "isDormant", reader)
        8 -> inBlockList = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("inBlockList", "inBlockList", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The object is closed before the checks below, so missing fields are reported only after
    // every key has been read.
    reader.endObject()
    // Each elvis throw turns a key that never appeared into a missingProperty error. For example,
    // an object without inBlockList fails at the last argument.
    return Member(
        memberId = memberId ?: throw Util.missingProperty("memberId", "memberId", reader),
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader),
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader),
        level = level ?: throw Util.missingProperty("level", "level", reader),
        isDormant = isDormant ?: throw Util.missingProperty("isDormant", "isDormant", reader),
        inBlockList = inBlockList ?: throw Util.missingProperty("inBlockList", "inBlockList", reader)
    )
  }

  /**
   * A null Member is rejected instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: Member?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Field names are written as literals in declaration order, independent of the options list
    // used for reading.
    writer.beginObject()
    writer.name("memberId")
    stringAdapter.toJson(writer, value_.memberId)
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("state")
    stateAdapter.toJson(writer, value_.state)
    writer.name("level")
    levelAdapter.toJson(writer, value_.level)
    writer.name("isDormant")
    booleanAdapter.toJson(writer, value_.isDormant)
    writer.name("inBlockList")
    booleanAdapter.toJson(writer, value_.inBlockList)
    writer.endObject()
  }
}
