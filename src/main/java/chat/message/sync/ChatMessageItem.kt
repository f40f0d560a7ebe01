/*
 * Wraps either a locally sending message or a SendBird message as one list item, tagged with its
 * SyncType. The secondary constructors pick the tag and id from the payload they receive.
 * contentType is derived once at construction from the payload the tag selects. Equality and
 * hashing cover every field, including that derived type.
 */
package chat.message.sync

import app.chat.session.getContentType
import com.sendbird.android.BaseMessage
import kr.mellevo.common.feature.chat.model.SendBirdExtra
import kr.mellevo.common.feature.chat.model.SendingChatMessage

class ChatMessageItem(
    val id: String,
    val syncType: SyncType,
    val sendingChatMessage: SendingChatMessage? = null,
    val baseMessage: BaseMessage? = null,
    val sendBirdExtra: SendBirdExtra? = null
) {

    /**
     * Falls back to UNKNOWN when the tag is UNKNOWN or the payload matching the tag is null.
     */
    val contentType: MessageContentType = when (syncType) {
        SyncType.LOCAL -> sendingChatMessage?.getContentType()
        SyncType.SEND_BIRD -> baseMessage?.getContentType()
        else -> null
    } ?: MessageContentType.UNKNOWN

    constructor(sendingChatMessage: SendingChatMessage) : this(
        id = sendingChatMessage.requestId,
        syncType = SyncType.LOCAL,
        sendingChatMessage = sendingChatMessage
    )

    /**
     * The numeric SendBird id is stored as text, and the optional extra supplies the request id
     * that getRequestId reads.
     */
    constructor(baseMessage: BaseMessage, sendBirdExtra: SendBirdExtra? = null) : this(
        id = baseMessage.messageId.toString(),
        syncType = SyncType.SEND_BIRD,
        baseMessage = baseMessage,
        sendBirdExtra = sendBirdExtra
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ChatMessageItem

        if (id != other.id) return false
        if (syncType != other.syncType) return false
        if (sendingChatMessage != other.sendingChatMessage) return false
        if (baseMessage != other.baseMessage) return false
        if (sendBirdExtra != other.sendBirdExtra) return false
        if (contentType != other.contentType) return false

        return true
    }

    /**
     * Mixes the same fields as equals in a chain with multiplier 31, so equal items always get
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + syncType.hashCode()
        result = 31 * result + (sendingChatMessage?.hashCode() ?: 0)
        result = 31 * result + (baseMessage?.hashCode() ?: 0)
        result = 31 * result + (sendBirdExtra?.hashCode() ?: 0)
        result = 31 * result + contentType.hashCode()
        return result
    }
}
