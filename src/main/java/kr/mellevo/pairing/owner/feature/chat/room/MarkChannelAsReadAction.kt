/*
 * Marks the channel of the pair's message collection as read; the message list update is ignored.
 */
package kr.mellevo.pairing.owner.feature.chat.room

import chat.message.sync.MessageListUpdate
import kr.mellevo.lib.common.Optional

object MarkChannelAsReadAction : (Pair<Optional<MessageListUpdate>, Optional<com.sendbird.syncmanager.MessageCollection>>) -> Unit {
    override fun invoke(pair: Pair<Optional<MessageListUpdate>, Optional<com.sendbird.syncmanager.MessageCollection>>) {
        // An empty collection or a null channel makes this call do nothing.
        pair.second.getOrNull()?.channel?.markAsRead()
    }
}
