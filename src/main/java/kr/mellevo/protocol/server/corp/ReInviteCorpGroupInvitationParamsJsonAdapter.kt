/*
 * Converts ReInviteCorpGroupInvitationParams to and from a JSON object with two optional string
 * fields, corpId and invitationId. fromJson records which names appeared in a bit mask, then picks
 * how to build the result. It calls the plain constructor when both names were present. When
 * either was absent, it calls the Kotlin defaults constructor, which is looked up by reflection
 * once and then cached. toJson writes both names every time.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ReInviteCorpGroupInvitationParamsJsonAdapter(moshi: Moshi) :
        JsonAdapter<ReInviteCorpGroupInvitationParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("corpId", "invitationId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "corpId")

    /**
     * Volatile so that a constructor cached by one thread is seen by others. Concurrent first
     * calls may each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ReInviteCorpGroupInvitationParams>? = null

    override fun toString(): String = buildString(55) {
            append("GeneratedJsonAdapter(").append("ReInviteCorpGroupInvitationParams")
                    .append(')')
        }

    override fun fromJson(reader: JsonReader): ReInviteCorpGroupInvitationParams {
        var corpId: String? = null
        var invitationId: String? = null
        // A cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    corpId = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still counts as present, so the bit is cleared even
                    // when corpId ends up null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    invitationId = nullableStringAdapter.fromJson(reader)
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
        // 0xfffffffc is -1 with bits 0 and 1 cleared, which means both names appeared.
        if (mask0 == 0xfffffffc.toInt()) {
            return ReInviteCorpGroupInvitationParams(
                    corpId = corpId,
                    invitationId = invitationId
            )
        }
        // Some properties were absent: use the defaults constructor.
        val localConstructor: Constructor<ReInviteCorpGroupInvitationParams> = this.constructorRef
                ?: ReInviteCorpGroupInvitationParams::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // The defaults constructor uses the default for every set bit. With only corpId present,
        // mask0 is 0xfffffffe (-2), so bit 1 stays set and invitationId takes its default.
        return localConstructor.newInstance(corpId, invitationId, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: ReInviteCorpGroupInvitationParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("corpId")
        nullableStringAdapter.toJson(writer, value_.corpId)
        writer.name("invitationId")
        nullableStringAdapter.toJson(writer, value_.invitationId)
        writer.endObject()
    }
}
