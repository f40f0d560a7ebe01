/*
 * Reads and writes MoveCorpGroupMembersParams as a JSON object with "corpGroupId" and "memberIds"
 * keys, using Moshi's String and List<String> adapters for the values. fromJson collects both
 * fields, tracks in a bit mask whether memberIds appeared, and fails if corpGroupId is null or
 * absent. The defaults constructor it may need is found by reflection on first use and kept in
 * constructorRef.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MoveCorpGroupMembersParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<MoveCorpGroupMembersParams>() {
    /**
     * The order matters: selectName returns 0 for corpGroupId and 1 for memberIds, matching the
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("corpGroupId", "memberIds")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "corpGroupId")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "memberIds")

    @Volatile
    private var constructorRef: Constructor<MoveCorpGroupMembersParams>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MoveCorpGroupMembersParams)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): MoveCorpGroupMembersParams {
        var corpGroupId: String? = null
        var memberIds: List<String>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    corpGroupId = stringAdapter.fromJson(reader)
                    // An explicit JSON null for the required id is rejected here; a missing key is
                    // caught later by missingProperty.
                    if (corpGroupId == null) {
                        throw Util.unexpectedNull("corpGroupId", "corpGroupId", reader)
                    }
                }
                1 -> {
                    memberIds = nullableListOfStringAdapter.fromJson(reader)
                    // Bit 1 matches memberIds' position as the second constructor parameter, and
                    // clearing it means the key was seen.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"corpGroupId":"g"} the mask stays -1, not 0xfffffffd, so the reflective constructor
        // gets bit 1 set and gives memberIds its default.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return MoveCorpGroupMembersParams(
                corpGroupId = corpGroupId ?: throw Util.missingProperty("corpGroupId", "corpGroupId",
                        reader),
                memberIds = memberIds
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<MoveCorpGroupMembersParams> = this.constructorRef ?:
            MoveCorpGroupMembersParams::class.java.getDeclaredConstructor(String::class.java,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Racing threads may each look up the constructor, but the stored values are
                // interchangeable, and @Volatile makes the cached one visible to other threads.
                this.constructorRef = it
            }
        return localConstructor.newInstance(
            corpGroupId ?: throw Util.missingProperty("corpGroupId", "corpGroupId", reader),
            memberIds,
            mask0,
            /* DefaultConstructorMarker */ null)
    }

    override fun toJson(writer: JsonWriter, value_: MoveCorpGroupMembersParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("corpGroupId")
        stringAdapter.toJson(writer, value_.corpGroupId)
        writer.name("memberIds")
        // When memberIds is null, the writer's serializeNulls setting decides whether the name is
        // written with null or dropped.
        nullableListOfStringAdapter.toJson(writer, value_.memberIds)
        writer.endObject()
    }
}
