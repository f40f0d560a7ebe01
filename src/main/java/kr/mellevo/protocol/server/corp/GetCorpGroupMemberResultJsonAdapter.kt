/*
 * Converts GetCorpGroupMemberResult to and from a JSON object with the single key
 * corpGroupMemberAdminView, handing the nested value to Moshi's adapter for
 * CorpGroupMemberAdminView. While reading, a bitmask records whether the key appeared. If it did,
 * the primary constructor is called directly; if not, the default-argument constructor is found
 * once by reflection and cached. Writing always emits the key, even when its value is null.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class GetCorpGroupMemberResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetCorpGroupMemberResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("corpGroupMemberAdminView")
    private val nullableCorpGroupMemberAdminViewAdapter: JsonAdapter<CorpGroupMemberAdminView?> =
        moshi.adapter<CorpGroupMemberAdminView?>(CorpGroupMemberAdminView::class.java, emptySet(),
        "corpGroupMemberAdminView")

    @Volatile
    private var constructorRef: Constructor<GetCorpGroupMemberResult>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("GetCorpGroupMemberResult").append(')')
    }

    override fun fromJson(reader: JsonReader): GetCorpGroupMemberResult {
        var corpGroupMemberAdminView: CorpGroupMemberAdminView? = null
        // Bit 0 is cleared once the property has been read
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    corpGroupMemberAdminView = nullableCorpGroupMemberAdminViewAdapter.fromJson(reader)
                    // Example: -1 and 0xfffffffe gives 0xfffffffe, so the check below sees the key
                    // as read even when its JSON value was null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return GetCorpGroupMemberResult(
                corpGroupMemberAdminView = corpGroupMemberAdminView
            )
        }
        // Missing properties fall back to their defaults through the synthetic constructor
        val localConstructor: Constructor<GetCorpGroupMemberResult> = this.constructorRef
            ?: GetCorpGroupMemberResult::class.java.getDeclaredConstructor(CorpGroupMemberAdminView::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The mask tells this constructor which parameters take defaults: bit 0 still set means
        // corpGroupMemberAdminView falls back to null.
        return localConstructor.newInstance(
            corpGroupMemberAdminView,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetCorpGroupMemberResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("corpGroupMemberAdminView")
        nullableCorpGroupMemberAdminViewAdapter.toJson(writer, value_.corpGroupMemberAdminView)
        writer.endObject()
    }
}
