/*
 * Reads, for the message fixed at construction, the channel's unread member count from an optional
 * message collection. An absent collection stays empty, and a present one yields the count cast to
 * R.
 */
package kr.mellevo.pairing.owner.feature.chat.room

import com.sendbird.syncmanager.MessageCollection
import chat.message.sync.ChatMessageItem
import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

internal class UnreadCountMapper<T : MessageCollection, R : Any>(private val chatMessageItem: ChatMessageItem) :
    Function<Optional<T>, Optional<R>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(option: Optional<T>) =
        option.map { it.channel.getUnreadMemberCount(chatMessageItem.baseMessage) as R }
}
