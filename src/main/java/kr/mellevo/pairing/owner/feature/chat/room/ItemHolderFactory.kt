/*
 * Turns a window of optional messages (previous, current, next) into the view holder for the
 * current message. The current message must be present, while its neighbours may be absent at the
 * ends of the list. The holder type depends on content type and on whether the sender equals the
 * userId given at construction.
 */
package kr.mellevo.pairing.owner.feature.chat.room

import chat.message.sync.ChatMessageItem
import chat.message.sync.MessageContentType
import chat.message.sync.getSender
import kr.mellevo.lib.common.Optional

// 로직 functional interface 화.
internal class ItemHolderFactory(private val userId: String) :
    (List<Optional<ChatMessageItem>>) -> ChatRoomViewModel.ItemHolder {

    /**
     * Destructuring reads the first three entries, so a shorter list throws
     * IndexOutOfBoundsException.
     */
    override fun invoke(list: List<Optional<ChatMessageItem>>) = list.let { (optionalPrev, optionalItem, optionalNext) ->
        val prev = optionalPrev.getOrNull()
        val item = requireNotNull(optionalItem.getOrNull())
        val next = optionalNext.getOrNull()
        val sender = item.getSender()
        when {
            // Notice is checked first, so it wins regardless of sender; any other unmatched
            // content type becomes EmptyItem.
            item.contentType == MessageContentType.NOTICE -> ChatRoomViewModel.ItemHolder.NoticeMessage(next, item)
            sender == userId && item.contentType == MessageContentType.TEXT -> ChatRoomViewModel.ItemHolder.SendTextMessage(next, item, prev)
            sender == userId && item.contentType == MessageContentType.IMAGE -> ChatRoomViewModel.ItemHolder.SendImageMessage(next, item, prev)
            sender != userId && item.contentType == MessageContentType.TEXT -> ChatRoomViewModel.ItemHolder.ReceiveTextMessage(next, item, prev)
            sender != userId && item.contentType == MessageContentType.IMAGE -> ChatRoomViewModel.ItemHolder.ReceiveImageMessage(next, item, prev)
            else -> ChatRoomViewModel.ItemHolder.EmptyItem
        }
    }
}
