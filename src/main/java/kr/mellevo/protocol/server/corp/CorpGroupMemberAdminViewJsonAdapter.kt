/*
 * Reads and writes CorpGroupMemberAdminView as a JSON object, delegating each of its three values
 * to a Moshi adapter built once in the constructor. fromJson accepts keys in any order, skips
 * unknown ones and records which optional keys appeared in a bit mask that picks the constructor;
 * toJson writes all three keys in fixed order.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CorpGroupMemberAdminViewJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CorpGroupMemberAdminView>() {

    /**
     * Index order here fixes the when branches in fromJson: 0 corpGroupMember, 1 hasAdminRole, 2
     * listCorpCarCugs; changing one requires changing the other.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("corpGroupMember", "hasAdminRole", "listCorpCarCugs")

    private val nullableCorpGroupMemberAdapter: JsonAdapter<CorpGroupMember?> =
            moshi.adapter(CorpGroupMember::class.java, emptySet(), "corpGroupMember")

    /**
     * hasAdminRole gets no mask bit, so it has no default path: it must appear in every input with
     * a non-null value.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasAdminRole")

    private val nullableListOfCorpCarCugAdapter: JsonAdapter<List<CorpCarCug>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CorpCarCug::class.java),
          emptySet(), "listCorpCarCugs")

    /**
     * Caches the defaults constructor after its first lookup so later reads skip reflection.
     */
    @Volatile
    private var constructorRef: Constructor<CorpGroupMemberAdminView>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CorpGroupMemberAdminView)"

    override fun fromJson(reader: JsonReader): CorpGroupMemberAdminView {
        var result: CorpGroupMemberAdminView? = null
        reader.beginObject()
        var corpGroupMember: CorpGroupMember? = null
        var hasAdminRole: Boolean? = null
        var listCorpCarCugs: List<CorpCarCug>? = null

        // Each optional property read clears its bit; the mask selects the defaults constructor
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    corpGroupMember = nullableCorpGroupMemberAdapter.fromJson(reader)
                    // Bit 0 is cleared even when the value is JSON null, so an explicit null
                    // reaches the constructor instead of the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    val _tmp = booleanAdapter.fromJson(reader)
                    if (_tmp == null) {
                        // A present null fails here with unexpectedNull; an absent key fails later
                        // with missingProperty.
                        throw Util.unexpectedNull("hasAdminRole", "hasAdminRole", reader)
                    } else {
                        hasAdminRole = _tmp
                    }
                }
                2 -> {
                    listCorpCarCugs = nullableListOfCorpCarCugAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Bits 0 and 2 cleared gives 0xfffffffa: both optional keys were present, so the primary
        // constructor runs directly; {"hasAdminRole":true} leaves mask0 at -1 and takes the else
        // branch.
        if (mask0 == 0xfffffffa.toInt()) {
            if (hasAdminRole == null) throw Util.missingProperty("hasAdminRole", "hasAdminRole", reader)
            result = CorpGroupMemberAdminView(
              corpGroupMember = corpGroupMember,
              hasAdminRole = hasAdminRole,
              listCorpCarCugs = listCorpCarCugs
            )
        } else {
            val localConstructor: Constructor<CorpGroupMemberAdminView> = this.constructorRef ?:
                    CorpGroupMemberAdminView::class.java.getDeclaredConstructor(CorpGroupMember::class.java,
                  Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
                  Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            if (hasAdminRole == null) throw Util.missingProperty("hasAdminRole", "hasAdminRole", reader)
            // Bits still set in mask0 tell Kotlin's defaults constructor which parameters take
            // their declared defaults; null fills its marker slot.
            result = localConstructor.newInstance(corpGroupMember, hasAdminRole, listCorpCarCugs, mask0, null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: CorpGroupMemberAdminView?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("corpGroupMember")
        nullableCorpGroupMemberAdapter.toJson(writer, value_.corpGroupMember)
        writer.name("hasAdminRole")
        booleanAdapter.toJson(writer, value_.hasAdminRole)
        writer.name("listCorpCarCugs")
        nullableListOfCorpCarCugAdapter.toJson(writer, value_.listCorpCarCugs)
        writer.endObject()
    }
}
