/*
 * Pads the messages with an empty Optional at each end, slides a window over them, and maps each
 * window through ItemHolderFactory for the given userId.
 */
package kr.mellevo.pairing.owner.feature.chat.room

import app.errors.asOptional
import chat.message.sync.ChatMessageItem
import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional

// 앞뒤 메시지와 묶어 ItemHolder 목록으로 변환.
internal object ItemHolderListMapper :
    Function<Pair<List<ChatMessageItem>, String>, List<ChatRoomViewModel.ItemHolder>> {
    override fun apply(pair: Pair<List<ChatMessageItem>, String>): List<ChatRoomViewModel.ItemHolder> {
        val (items, userId) = pair
        return sequenceOf(Optional.none<ChatMessageItem>())
            .plus(items.map { it.asOptional() })
            .plus(Optional.none<ChatMessageItem>())
            .windowed(ChatRoomViewModel.MESSAGE_LOOKUP_SIZE)
            .map(ItemHolderFactory(userId))
            .toList()
    }
}
