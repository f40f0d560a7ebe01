/*
 * Reads and writes GetMemberResult as a JSON object with a single member key, and hands the value
 * to a nullable Member adapter taken from the Moshi instance. fromJson skips unknown keys and uses
 * a one-bit mask to record whether member appeared. That mask decides between the plain
 * constructor and the cached default-argument constructor. toJson passes member to its adapter
 * even when it is null.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated adapter of [GetMemberResult]
 */
class GetMemberResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetMemberResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of("member")

    private val nullableMemberAdapter: JsonAdapter<Member?> = moshi.adapter(Member::class.java, emptySet(), "member")

    @Volatile
    private var constructorRef: Constructor<GetMemberResult>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GetMemberResult)"

    override fun fromJson(reader: JsonReader): GetMemberResult {
        var mask0 = -1
        var member: Member? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    member = nullableMemberAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of 0xfffffffe means bit 0 was cleared, so member was present in the JSON, even if
        // its value was null. Otherwise bit 0 is still set and member gets its default.
        if (mask0 == 0xfffffffe.toInt()) {
            @Suppress("UNCHECKED_CAST") return GetMemberResult(
                member
            )
        } else {
            // The constructor is looked up once by reflection and kept in the volatile field.
            // Concurrent first calls may each repeat the lookup, and each gets the same
            // constructor.
            val constructorRef = this.constructorRef ?: GetMemberResult::class.java.getDeclaredConstructor(
                    Member::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return constructorRef.newInstance(member, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetMemberResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("member")
        nullableMemberAdapter.toJson(writer, value_.member)
        writer.endObject()
    }
}
