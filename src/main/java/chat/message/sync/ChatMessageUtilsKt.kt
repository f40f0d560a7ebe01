/*
 * Reads values from a ChatMessageItem through whichever payload its SyncType selects, returning
 * empty or zero when that payload is missing. getWeight and getCreatedAt together define the list
 * order that findIndexToInsert relies on. isEqualMessage matches items either by id or by a shared
 * request id.
 */
package chat.message.sync

import app.errors.emptyString
import app.timeformat.isSameDateTime

fun ChatMessageItem.getContent(): String = when {
    syncType == SyncType.LOCAL && sendingChatMessage != null -> sendingChatMessage.content ?: emptyString()
    syncType == SyncType.SEND_BIRD && baseMessage != null -> baseMessage.message ?: ""
    else -> emptyString()
}

fun ChatMessageItem.getCreatedAt(): Long = when {
    syncType == SyncType.LOCAL && sendingChatMessage != null -> sendingChatMessage.createdTime
    syncType == SyncType.SEND_BIRD && baseMessage != null -> baseMessage.createdAt
    else -> 0L
}

fun ChatMessageItem.getSender(): String = when {
    syncType == SyncType.LOCAL && sendingChatMessage != null -> sendingChatMessage.senderId
    syncType == SyncType.SEND_BIRD && baseMessage != null -> baseMessage.sender?.userId ?: ""
    else -> emptyString()
}

fun ChatMessageItem.isSameFormatMessage(other: ChatMessageItem?): Boolean {
    // A null other makes both checks false, so the result is false.
    val isSameCreatedAt = other?.getCreatedAt()?.let { isSameDateTime(it, getCreatedAt()) } ?: false
    val isSameSender = other?.getSender() == getSender()

    return isSameCreatedAt && isSameSender
}

fun ChatMessageItem.isEqualMessage(message: ChatMessageItem): Boolean {
    // Matches on id plus sync type, or on a shared non-empty request id, so a local item and a
    // SendBird item carrying the same request id count as one message.
    return (id == message.id && syncType == message.syncType) || (getRequestId() == message.getRequestId() && !getRequestId().isNullOrEmpty())
}

fun ChatMessageItem.isTempMessage() = syncType == SyncType.LOCAL

fun ChatMessageItem.isFailedMessage() = syncType == SyncType.LOCAL &&
    sendingChatMessage?.sendingStatus == SendingStatus.FAILED

// Sort rank: failed local messages first, then other local ones, then SendBird messages.
fun ChatMessageItem.getWeight(): Int = when {
    syncType == SyncType.LOCAL && sendingChatMessage?.sendingStatus == SendingStatus.FAILED -> 1
    syncType == SyncType.LOCAL -> 2
    syncType == SyncType.SEND_BIRD -> 3
    else -> 2
}

fun ChatMessageItem.getImageUrl() = when {
    // Checks the SendBird extra image, then the local image file, then the local path; a present
    // file with a null url returns null without falling through.
    sendBirdExtra?.imageFile != null -> sendBirdExtra.imageFile?.url
    sendingChatMessage?.imageFile != null -> sendingChatMessage.imageFile?.url
    sendingChatMessage?.filePath != null -> sendingChatMessage.filePath
    else -> null
}

fun ChatMessageItem.getRequestId(): String? = when (syncType) {
    SyncType.LOCAL -> sendingChatMessage?.requestId
    SyncType.SEND_BIRD -> sendBirdExtra?.requestId
    else -> null
}

// Index of the first message this one should precede (by weight, then newer first), or the end of the list.
fun ChatMessageItem.findIndexToInsert(messages: List<ChatMessageItem>): Int {

    return messages
        .indexOfFirst {
            // Assumes messages sorted by weight ascending, then newest first: for weights [1, 3 at
            // 900, 3 at 400], a weight-3 item at 500 stops at index 2.
            if (getWeight() == it.getWeight()) {
                getCreatedAt() >= it.getCreatedAt()
            } else {
                getWeight() < it.getWeight()
            }
        }
        .takeIf { it >= 0 } ?: messages.size
}
