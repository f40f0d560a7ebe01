/*
 * On each Unit event, opens the activity's action dialog for the captured message, reaching the
 * activity through a sent text holder.
 */
package app.chatroom.rx

import chat.message.sync.ChatMessageItem
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity

internal class MessageActionHandler(
    private val holder: ChatRoomActivity.SentTextHolder,
    private val message: ChatMessageItem
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        holder.activity.showMessageActionDialog(message)
    }
}
