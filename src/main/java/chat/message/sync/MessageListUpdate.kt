/*
 * A batch of chat items paired with a SendBird sync-manager event action.
 */
package chat.message.sync

import com.sendbird.syncmanager.MessageEventAction

class MessageListUpdate(
    val messages: List<ChatMessageItem> = emptyList(),
    val action: MessageEventAction
)
