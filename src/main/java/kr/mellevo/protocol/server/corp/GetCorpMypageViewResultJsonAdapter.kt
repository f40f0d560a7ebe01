/*
 * Reads and writes GetCorpMypageViewResult as a JSON object with keys corp and member, handing
 * each value to the Moshi adapter for its type. fromJson records which keys appeared in a bit
 * mask. When both appeared it uses the plain constructor; otherwise it uses a cached reflective
 * constructor that fills absent fields with their declared defaults.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class GetCorpMypageViewResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetCorpMypageViewResult>() {
    private val options = JsonReader.Options.of("corp", "member")

    private val nullableCorpMypageViewAdapter: JsonAdapter<CorpMypageView?> = moshi.adapter(CorpMypageView::class.java, emptySet(), "corp")

    private val nullableMemberMypageViewAdapter: JsonAdapter<MemberMypageView?> = moshi.adapter(MemberMypageView::class.java, emptySet(), "member")

    // Cached constructor taking the defaults mask, used when a field was absent
    @Volatile
    private var constructorRef: Constructor<GetCorpMypageViewResult>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GetCorpMypageViewResult)"

    override fun fromJson(reader: JsonReader): GetCorpMypageViewResult {
        var corp: CorpMypageView? = null
        var member: MemberMypageView? = null
        // Starts with every bit set. Bit 0 is cleared for corp and bit 1 for member, so a bit that
        // is still set marks a field absent from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are dropped together with their values, so extra fields
                    // do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the field ends up null rather
                    // than defaulted.
                    corp = nullableCorpMypageViewAdapter.fromJson(reader)
                    mask0 = (mask0 and 0xfffffffe.toInt())
                }
                1 -> {
                    member = nullableMemberMypageViewAdapter.fromJson(reader)
                    mask0 = (mask0 and 0xfffffffd.toInt())
                }
                else -> continue
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffc.toInt()) {
            GetCorpMypageViewResult(
                corp = corp,
                member = member,
            )
        } else {
            // Example: with only corp present, mask0 is 0xfffffffe, so bit 1 stays set and member
            // takes its default. The lookup is cached in constructorRef, and concurrent first
            // calls may each perform it.
            val localConstructor: Constructor<GetCorpMypageViewResult> = this.constructorRef ?: GetCorpMypageViewResult::class.java.getDeclaredConstructor(
                CorpMypageView::class.java,
                MemberMypageView::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                /* corp = */ corp,
                /* member = */ member,
                /* mask = */ mask0,
                /* DefaultConstructorMarker = */ null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetCorpMypageViewResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("corp")
        // Both names are always written. When a value is null, whether the key appears depends on
        // the writer's serializeNulls setting.
        nullableCorpMypageViewAdapter.toJson(writer, value_.corp)
        writer.name("member")
        nullableMemberMypageViewAdapter.toJson(writer, value_.member)
        writer.endObject()
    }
}
