/*
 * Converts ChatChannel to and from JSON, handing each field to an adapter obtained from the given
 * Moshi instance. fromJson collects fields by name and throws on explicit nulls or absence for the
 * three required fields. It records in mask0 whether "message" appeared. When it did, the primary
 * constructor is called directly. Otherwise Kotlin's synthetic defaults constructor is looked up
 * by reflection once, cached in constructorRef, and used so the declared default applies. toJson
 * writes all four fields in declaration order.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChatChannelJsonAdapter(moshi: Moshi) : JsonAdapter<ChatChannel>() {

    @Volatile private var constructorRef: Constructor<ChatChannel>? = null

    /**
     * Each name's index is the value selectName returns, so the order here must match the 0 to 3
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "channelId",
        "message",
        "unreadMessageCount",
        "enabled",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "channelId",
    )

    private val nullableChatMessageAdapter: JsonAdapter<ChatMessage?> = moshi.adapter(
        ChatMessage::class.java,
        emptySet(),
        "message",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "unreadMessageCount",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "enabled",
    )

    override fun toString(): String = "GeneratedJsonAdapter(ChatChannel)"

    override fun fromJson(reader: JsonReader): ChatChannel {
        var channelId: String? = null
        var message: ChatMessage? = null
        var unreadMessageCount: Int? = null
        var enabled: Boolean? = null
        // A cleared bit marks a defaulted parameter that was read from JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1, and their name and value are skipped.
            when (reader.selectName(options)) {
                0 -> channelId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("channelId", "channelId", reader)
                1 -> {
                    message = nullableChatMessageAdapter.fromJson(reader)
                    // Clears bit 1, which stands for message, the second constructor parameter, so
                    // -1 becomes -3. An explicit JSON null also clears it, which means the field
                    // counts as supplied.
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                // A JSON null here throws unexpectedNull at once. A key that never appears is
                // caught after the loop by missingProperty instead.
                2 -> unreadMessageCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "unreadMessageCount",
                        "unreadMessageCount",
                        reader,
                    )
                3 -> enabled = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only message's bit can ever be cleared, so mask0 equals this value exactly when
        // "message" was present. In that case the value read, possibly null, goes straight to the
        // primary constructor.
        if (mask0 == 0xFFFFFFFD.toInt()) {
            return ChatChannel(
                channelId ?: throw Util.missingProperty("channelId", "channelId", reader),
                message,
                unreadMessageCount ?: throw Util.missingProperty(
                    "unreadMessageCount",
                    "unreadMessageCount",
                    reader,
                ),
                enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
            )
        } else {
            // Signature of the synthetic constructor: the four parameters, then an int mask of
            // defaulted parameters, then a marker. With mask0 still -1, message's bit is set and
            // its default is applied.
            val constructor = constructorRef ?: ChatChannel::class.java.getDeclaredConstructor(
                String::class.java,
                ChatMessage::class.java,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // The trailing null fills the marker parameter.
            return constructor.newInstance(
                channelId ?: throw Util.missingProperty("channelId", "channelId", reader),
                message,
                unreadMessageCount ?: throw Util.missingProperty(
                    "unreadMessageCount",
                    "unreadMessageCount",
                    reader,
                ),
                enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChatChannel?) {
        // This adapter does not accept a null ChatChannel. Wrapping it with nullSafe handles null
        // before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channelId")
        stringAdapter.toJson(writer, value_.channelId)
        writer.name("message")
        nullableChatMessageAdapter.toJson(writer, value_.message)
        writer.name("unreadMessageCount")
        intAdapter.toJson(writer, value_.unreadMessageCount)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.endObject()
    }
}
