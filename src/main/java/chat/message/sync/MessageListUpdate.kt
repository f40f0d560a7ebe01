package chat.message.sync

import app.pendingmessage.s0

/**
 * Carries the item list, empty by default, together with an action value.
 */
class MessageListUpdate(
    val messages: List<ChatMessageItem> = emptyList(),
    val action: s0
)
