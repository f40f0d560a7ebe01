/*
 * Converts between JSON objects and SendBirdPush by routing each of the sixteen keys to a delegate
 * adapter that Moshi supplies for its value type. Reading matches names against a prebuilt Options
 * table and collects the values into locals. The data class is built only once the object closes.
 * Writing names every key in a fixed order and passes its value, null or not, to the same
 * delegate. The format of the nested channel and user objects is decided by the adapters Moshi
 * returns for those types.
 */
package kr.mellevo.common.feature.push.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Uses the Moshi instance only to fetch the five delegate adapters at construction.
 */
class SendBirdPushJsonAdapter(moshi: Moshi) : JsonAdapter<SendBirdPush>() {

    /**
     * The order here fixes the index that selectName returns: data is 0 and app_id is 15. The when
     * branches in fromJson must stay in step if a key is added or moved.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(
        "data",
        "custom_type",
        "channel",
        "created_at",
        "message_id",
        "push_alert",
        "message",
        "type",
        "unread_message_count",
        "audience_type",
        "sender",
        "push_sound",
        "recipient",
        "category",
        "channel_type",
        "app_id"
    )

    /**
     * One String adapter serves all ten string keys. The last argument only names a field for
     * Moshi's lookup errors.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "data"
    )

    @JvmField
    val channelAdapter: JsonAdapter<SendBirdChannel?> = moshi.adapter(
        SendBirdChannel::class.java,
        emptySet(),
        "channel"
    )

    /**
     * javaObjectType asks for the boxed Long, so a JSON null can be read. created_at and
     * message_id share this delegate.
     */
    @JvmField
    val longAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "created_at"
    )

    /**
     * Boxed Integer for the same reason. Only unread_message_count uses it.
     */
    @JvmField
    val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "unread_message_count"
    )

    /**
     * Shared by sender and recipient, which both hold a SendBirdUser object.
     */
    @JvmField
    val userAdapter: JsonAdapter<SendBirdUser?> = moshi.adapter(
        SendBirdUser::class.java,
        emptySet(),
        "sender"
    )

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "SendBirdPush" + ")"

    /**
     * Keys may come in any order. A repeated key overwrites the earlier value, and an absent key
     * leaves its local null.
     */
    override fun fromJson(reader: JsonReader): SendBirdPush? {
        var data: String? = null
        var custom_type: String? = null
        var channel: SendBirdChannel? = null
        var created_at: Long? = null
        var message_id: Long? = null
        var push_alert: String? = null
        var message: String? = null
        var type: String? = null
        var unread_message_count: Int? = null
        var audience_type: String? = null
        var sender: SendBirdUser? = null
        var push_sound: String? = null
        var recipient: SendBirdUser? = null
        var category: String? = null
        var channel_type: String? = null
        var app_id: String? = null
        // beginObject throws unless the next token opens an object.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the name and returns its index in options on a match. On no
            // match it returns -1 without consuming, so the -1 branch must skip the name itself.
            when (reader.selectName(options)) {
                0 -> data = stringAdapter.fromJson(reader)
                1 -> custom_type = stringAdapter.fromJson(reader)
                2 -> channel = channelAdapter.fromJson(reader)
                3 -> created_at = longAdapter.fromJson(reader)
                4 -> message_id = longAdapter.fromJson(reader)
                5 -> push_alert = stringAdapter.fromJson(reader)
                6 -> message = stringAdapter.fromJson(reader)
                7 -> type = stringAdapter.fromJson(reader)
                8 -> unread_message_count = intAdapter.fromJson(reader)
                9 -> audience_type = stringAdapter.fromJson(reader)
                10 -> sender = userAdapter.fromJson(reader)
                11 -> push_sound = stringAdapter.fromJson(reader)
                12 -> recipient = userAdapter.fromJson(reader)
                13 -> category = stringAdapter.fromJson(reader)
                14 -> channel_type = stringAdapter.fromJson(reader)
                15 -> app_id = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, nested objects and arrays included, so
                    // an unknown key is ignored whatever its shape.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader just after this object.
        reader.endObject()
        // No property is required, so the object is built even when every key was missing. For
        // example, {} gives a SendBirdPush with sixteen nulls.
        return SendBirdPush(
            data = data,
            custom_type = custom_type,
            channel = channel,
            created_at = created_at,
            message_id = message_id,
            push_alert = push_alert,
            message = message,
            type = type,
            unread_message_count = unread_message_count,
            audience_type = audience_type,
            sender = sender,
            push_sound = push_sound,
            recipient = recipient,
            category = category,
            channel_type = channel_type,
            app_id = app_id
        )
    }

    /**
     * Only non-null values are accepted. A caller that needs null handled wraps this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SendBirdPush?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, each through the delegate that matches
        // its property type.
        writer.beginObject()
        writer.name("data")
        stringAdapter.toJson(writer, value_.data)
        writer.name("custom_type")
        stringAdapter.toJson(writer, value_.custom_type)
        writer.name("channel")
        channelAdapter.toJson(writer, value_.channel)
        writer.name("created_at")
        longAdapter.toJson(writer, value_.created_at)
        writer.name("message_id")
        longAdapter.toJson(writer, value_.message_id)
        writer.name("push_alert")
        stringAdapter.toJson(writer, value_.push_alert)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("unread_message_count")
        intAdapter.toJson(writer, value_.unread_message_count)
        writer.name("audience_type")
        stringAdapter.toJson(writer, value_.audience_type)
        writer.name("sender")
        userAdapter.toJson(writer, value_.sender)
        writer.name("push_sound")
        stringAdapter.toJson(writer, value_.push_sound)
        writer.name("recipient")
        userAdapter.toJson(writer, value_.recipient)
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.name("channel_type")
        stringAdapter.toJson(writer, value_.channel_type)
        writer.name("app_id")
        stringAdapter.toJson(writer, value_.app_id)
        writer.endObject()
    }
}
