/*
 * Converts UserIdAndMemberType to and from a JSON object with the keys memberType and userId,
 * handing each value to an adapter taken from the given Moshi. Reading accepts the keys in any
 * order and skips unknown ones, but rejects null values and absent keys; writing always emits both
 * keys in that fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [UserIdAndMemberType] 객체를 Json 으로 변환시 이용하는 위임객체
 */
class UserIdAndMemberTypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserIdAndMemberType>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "memberType",
        "userId"
    )
    private val memberTypeAdapter: JsonAdapter<MemberType> =
        moshi.adapter(MemberType::class.java, emptySet(), "memberType")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "userId")

    override fun fromJson(reader: JsonReader): UserIdAndMemberType {
        var memberType: MemberType? = null
        var userId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 and 1 follow the order of names in options, and -1 means any other key,
            // which is skipped rather than failing; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 ->
                    memberType = memberTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("memberType", "memberType", reader)
                1 ->
                    userId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userId", "userId", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which fails here as a missing property,
        // unlike an explicit null, which already failed inside the loop.
        return UserIdAndMemberType(
            memberType
                ?: throw Util.missingProperty("memberType", "memberType", reader),
            userId
                ?: throw Util.missingProperty("userId", "userId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserIdAndMemberType?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("memberType")
        memberTypeAdapter.toJson(writer, value_.memberType)
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserIdAndMemberType)"
}
