/*
 * On each Unit event, opens the activity's action dialog for the captured message, reaching the
 * activity through a sent image holder.
 */
package app.chatroom.rx

import chat.message.sync.ChatMessageItem
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity

internal class MessageActionDialogHandler(
    private val holder: ChatRoomActivity.SentImageHolder,
    private val message: ChatMessageItem
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        holder.activity.showMessageActionDialog(message)
    }
}
