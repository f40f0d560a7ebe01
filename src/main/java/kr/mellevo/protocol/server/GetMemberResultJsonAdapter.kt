/*
 * Converts GetMemberResult to and from a JSON object whose only key is "member", passing the
 * nested value to a Member adapter obtained from Moshi. While reading, fromJson records in a
 * bitmask whether the key appeared. It then builds the result with the primary constructor, or
 * with Kotlin's default-argument constructor found once by reflection and cached.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetMemberResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetMemberResult>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("member")
    private val nullableMemberAdapter: JsonAdapter<Member?> =
        moshi.adapter(Member::class.java, emptySet(), "member")

    /**
     * Caches the reflective constructor lookup. If several threads make their first call at the
     * same time, each may do the lookup, but all store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<GetMemberResult>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(GetMemberResult)"

    override fun fromJson(reader: JsonReader): GetMemberResult {
        reader.beginObject()
        var member: Member? = null
        // Starts with every bit set, and bit 0 is cleared once "member" is read. So {} leaves the
        // mask at -1, while {"member":null} leaves 0xfffffffe.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    member = nullableMemberAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Keys other than "member" are skipped together with their values instead of
                    // causing a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return GetMemberResult(
                member = member
            )
        } else {
            // Missing properties are filled in by the synthetic defaults constructor.
            val localConstructor = this.constructorRef ?:
            GetMemberResult::class.java.getDeclaredConstructor(Member::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // Bit 0 is still set here, so the constructor uses member's declared default rather
            // than the null passed in its place.
            return localConstructor.newInstance(member,
                    mask0, null)
        }
    }

    /**
     * A non-null value always gets the "member" key, and the nested adapter decides how a null
     * member is written.
     */
    override fun toJson(writer: JsonWriter, value: GetMemberResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("member")
        nullableMemberAdapter.toJson(writer, value.member)
        writer.endObject()
    }
}
