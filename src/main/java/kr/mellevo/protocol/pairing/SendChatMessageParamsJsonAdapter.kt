/*
 * Converts SendChatMessageParams to and from a JSON object with the keys reservationId, message
 * and type. Reading stores each known key in a nullable local and skips any other key. The object
 * is built only after the closing brace, so key order does not matter and a repeated key keeps its
 * last value.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendChatMessageParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SendChatMessageParams>() {
    /**
     * The key indices here match the when branches in fromJson: 0 is reservationId, 1 is message
     * and 2 is type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reservationId", "message",
        "type")

    /**
     * This one String adapter reads and writes both reservationId and message.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "reservationId")

    private val messageTypeAdapter: JsonAdapter<SendChatMessageParams.MessageType> =
        moshi.adapter(SendChatMessageParams.MessageType::class.java, emptySet(), "type")

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "SendChatMessageParams" + ")"

    override fun fromJson(reader: JsonReader): SendChatMessageParams {
        var reservationId: String? = null
        var message: String? = null
        var type: SendChatMessageParams.MessageType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options. An explicit JSON null for a known
            // key throws instead of being stored.
            when (reader.selectName(options)) {
                0 ->
                    reservationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reservationId",
                        "reservationId", reader)
                1 ->
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                        "message", reader)
                2 ->
                    type = messageTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which throws a missing-property error.
        // For example, an object with only message and type fails on reservationId.
        return SendChatMessageParams(
            reservationId = reservationId ?: throw Util.missingProperty("reservationId",
                "reservationId", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SendChatMessageParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reservationId")
        stringAdapter.toJson(writer, value_.reservationId)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("type")
        messageTypeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
