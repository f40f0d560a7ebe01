/*
 * Converts CorpMemberAdminView to and from a JSON object whose six fields are all required.
 * Reading uses one name table to map keys to slot indices and three delegate adapters taken from
 * the Moshi instance. It walks the object once, keeps each known field in a nullable local and
 * skips unknown names. The view is built only after every field has been seen. Writing emits all
 * six names in a fixed order through the same delegates.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [CorpMemberAdminView].
 */
class CorpMemberAdminViewJsonAdapter(moshi: Moshi) : JsonAdapter<CorpMemberAdminView>() {

  /**
   * The index order here must match the when branches in fromJson: selectName returns 0 for
   * memberId through 5 for hasAdminRole, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("memberId", "name", "bizProfileEmail", "corpGroupId", "corpGroupName", "hasAdminRole")

  /**
   * Shared by memberId and corpGroupId.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "memberId")

  /**
   * Shared by name, bizProfileEmail and corpGroupName.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasAdminRole")

  override fun toString(): String = "GeneratedJsonAdapter(CorpMemberAdminView)"

  override fun fromJson(reader: JsonReader): CorpMemberAdminView {
    var memberId: Int? = null
    var name: String? = null
    var bizProfileEmail: String? = null
    var corpGroupId: Int? = null
    var corpGroupName: String? = null
    var hasAdminRole: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit JSON null fails at once with unexpectedNull, while an absent key is caught
        // after the loop by missingProperty; a repeated key simply overwrites the earlier value.
        0 -> memberId = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("memberId", "memberId", reader)
        1 -> name = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("name", "name", reader)
        2 -> bizProfileEmail = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("bizProfileEmail", "bizProfileEmail", reader)
        3 -> corpGroupId = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("corpGroupId", "corpGroupId", reader)
        4 -> corpGroupName = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("corpGroupName", "corpGroupName", reader)
        5 -> hasAdminRole = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("hasAdminRole", "hasAdminRole", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property must be present: an object carrying only memberId and name throws
    // missingProperty for bizProfileEmail, the first absent one in this argument order.
    return CorpMemberAdminView(
        memberId = memberId ?: throw Util.missingProperty("memberId", "memberId", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        bizProfileEmail = bizProfileEmail ?: throw Util.missingProperty("bizProfileEmail", "bizProfileEmail", reader),
        corpGroupId = corpGroupId ?: throw Util.missingProperty("corpGroupId", "corpGroupId", reader),
        corpGroupName = corpGroupName ?: throw Util.missingProperty("corpGroupName", "corpGroupName", reader),
        hasAdminRole = hasAdminRole ?: throw Util.missingProperty("hasAdminRole", "hasAdminRole", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CorpMemberAdminView?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output order is fixed here and does not depend on the key order of the JSON that was read.
    writer.beginObject()
    writer.name("memberId")
    intAdapter.toJson(writer, value_.memberId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("bizProfileEmail")
    stringAdapter.toJson(writer, value_.bizProfileEmail)
    writer.name("corpGroupId")
    intAdapter.toJson(writer, value_.corpGroupId)
    writer.name("corpGroupName")
    stringAdapter.toJson(writer, value_.corpGroupName)
    writer.name("hasAdminRole")
    booleanAdapter.toJson(writer, value_.hasAdminRole)
    writer.endObject()
  }
}
