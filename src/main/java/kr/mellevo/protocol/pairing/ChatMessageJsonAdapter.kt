/*
 * Converts ChatMessage to and from JSON objects with Moshi. fromJson matches keys through an index
 * table, stores the values in locals, and records in mask0 whether the defaulted "from" key
 * appeared. It then calls the normal constructor or a cached reflective defaults constructor.
 * toJson writes all four fields in a fixed order.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import kr.mellevo.protocol.server.Member

class ChatMessageJsonAdapter(moshi: Moshi) : JsonAdapter<ChatMessage>() {
    /**
     * The index of each name here is the number that selectName returns, so this order must match
     * when branches 0 to 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("from", "message", "createdAt",
            "channelId")

    private val nullableMemberAdapter: JsonAdapter<Member?> =
            moshi.adapter(Member::class.java, emptySet(), "from")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "message")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "createdAt")

    @Volatile
    private var constructorRef: Constructor<ChatMessage>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ChatMessage").append(')')
    }

    override fun fromJson(reader: JsonReader): ChatMessage {
        // Bit 0 stands for the "from" parameter. It stays set while "from" is absent, which tells
        // the defaults constructor to use the default.
        var mask0 = -1
        var from: Member? = null
        var message: String? = null
        var createdAt: Long? = null
        var channelId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    from = nullableMemberAdapter.fromJson(reader)
                    // Clearing bit 0 marks "from" as supplied, even when its JSON value is null;
                    // for example, -1 and 0xfffffffe gives 0xfffffffe (-2).
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // Unlike "from", an explicit JSON null here is an error, not a value.
                1 -> message = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("message", "message", reader)
                2 -> createdAt = longAdapter.fromJson(reader)
                    ?: throw unexpectedNull("createdAt", "createdAt", reader)
                3 -> channelId = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("channelId", "channelId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equality means the "from" key was present, so every argument is known and no default is
        // needed.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ChatMessage(
                from = from,
                message = message ?: throw missingProperty("message", "message", reader),
                createdAt = createdAt ?: throw missingProperty("createdAt", "createdAt", reader),
                channelId = channelId ?: throw missingProperty("channelId", "channelId", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ChatMessage> = this.constructorRef ?: ChatMessage::class.java.getDeclaredConstructor(Member::class.java, String::class.java,
                    Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask, with bit 0 still set, makes this constructor apply the default for "from".
            // The required fields are checked before the call, and the trailing null fills the
            // marker parameter.
            return localConstructor.newInstance(
                from,
                message ?: throw missingProperty("message", "message", reader),
                createdAt ?: throw missingProperty("createdAt", "createdAt", reader),
                channelId ?: throw missingProperty("channelId", "channelId", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChatMessage?) {
        // Null values are rejected here, so a caller that may hold null wraps this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from")
        // The sender goes through the nullable adapter, so a null sender still reaches the writer
        // under the "from" name.
        nullableMemberAdapter.toJson(writer, value_.from)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("createdAt")
        longAdapter.toJson(writer, value_.createdAt)
        writer.name("channelId")
        stringAdapter.toJson(writer, value_.channelId)
        writer.endObject()
    }
}
