/*
 * Converts UpdateCorpGroupMemberRequest to and from JSON with Moshi, passing each property to a
 * per-type adapter taken once from the Moshi instance. fromJson reads fields by name into locals
 * and records in a bit mask which optional keys appeared. If every optional key appeared, it
 * builds the object with the primary constructor. Otherwise it uses the Kotlin defaults
 * constructor, found by reflection and cached. toJson writes all five properties in a fixed order.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.BoolValue
import kr.mellevo.protocol.StringValue

class UpdateCorpGroupMemberRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateCorpGroupMemberRequest>() {
  override fun toString(): String = "GeneratedJsonAdapter(UpdateCorpGroupMemberRequest)"
  /**
   * The order of names sets what selectName returns, from 0 for memberId to 4 for listCarCugIds,
   * matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("memberId", "corpGroupId", "updateCorpGroupId",
      "hasAdminRole", "listCarCugIds")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "memberId")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> = moshi.adapter(StringValue::class.java,
      emptySet(), "updateCorpGroupId")

  private val nullableBoolValueAdapter: JsonAdapter<BoolValue?> = moshi.adapter(BoolValue::class.java,
      emptySet(), "hasAdminRole")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "listCarCugIds")

  /**
   * Volatile, so a constructor found on one thread is seen by others. Concurrent first calls may
   * each look it up, but they store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<UpdateCorpGroupMemberRequest>? = null

  override fun fromJson(reader: JsonReader): UpdateCorpGroupMemberRequest {
    // Required ids start null, so after the loop an absent key can be told apart from one that was
    // read.
    var memberId: String? = null
    var corpGroupId: String? = null
    var updateCorpGroupId: StringValue? = null
    var hasAdminRole: BoolValue? = null
    var listCarCugIds: List<String>? = null
    // Bits of the optional properties that were read are cleared
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required id fails at once, while an absent key fails only
        // after the object ends.
        0 -> memberId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("memberId", "memberId", reader)

        1 -> corpGroupId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("corpGroupId", "corpGroupId", reader)

        2 -> {
          updateCorpGroupId = nullableStringValueAdapter.fromJson(reader)
          // Clears bit 2 (value 4), which is updateCorpGroupId's position among the constructor
          // parameters. An explicit null still counts as read.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          hasAdminRole = nullableBoolValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          listCarCugIds = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe3 is -1 with bits 2, 3 and 4 cleared. So it equals mask0 only when all three
    // optional keys appeared, even with null values.
    if (mask0 == 0xffffffe3.toInt()) {
      // All optional properties were read, so no defaults are needed.
      return UpdateCorpGroupMemberRequest(
          memberId = memberId ?: throw Util.missingProperty("memberId", "memberId", reader),
          corpGroupId = corpGroupId ?: throw Util.missingProperty("corpGroupId", "corpGroupId", reader),
          updateCorpGroupId = updateCorpGroupId,
          hasAdminRole = hasAdminRole,
          listCarCugIds = listCarCugIds
      )
    }
    // Use the synthetic defaults constructor for the properties that were absent.
    val localConstructor: Constructor<UpdateCorpGroupMemberRequest> = this.constructorRef
        ?: UpdateCorpGroupMemberRequest::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, StringValue::class.java, BoolValue::class.java, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The defaults constructor treats each bit still set as a parameter to default. If only
    // hasAdminRole was read, mask0 is 0xfffffff7, so updateCorpGroupId and listCarCugIds take
    // their null defaults and the nulls passed here are ignored.
    return localConstructor.newInstance(
        memberId ?: throw Util.missingProperty("memberId", "memberId", reader),
        corpGroupId ?: throw Util.missingProperty("corpGroupId", "corpGroupId", reader),
        updateCorpGroupId,
        hasAdminRole,
        listCarCugIds,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateCorpGroupMemberRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Every name is written on each call, including optional properties whose values are null.
    writer.beginObject()
    writer.name("memberId")
    stringAdapter.toJson(writer, value_.memberId)
    writer.name("corpGroupId")
    stringAdapter.toJson(writer, value_.corpGroupId)
    writer.name("updateCorpGroupId")
    nullableStringValueAdapter.toJson(writer, value_.updateCorpGroupId)
    writer.name("hasAdminRole")
    nullableBoolValueAdapter.toJson(writer, value_.hasAdminRole)
    writer.name("listCarCugIds")
    nullableListOfStringAdapter.toJson(writer, value_.listCarCugIds)
    writer.endObject()
  }
}
