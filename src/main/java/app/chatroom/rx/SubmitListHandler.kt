/*
 * Passes each emitted list of ItemHolder values to the submitList method of the activity's
 * adapter.
 */
package app.chatroom.rx

import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomViewModel

internal class SubmitListHandler(private val activity: ChatRoomActivity) : (List<ChatRoomViewModel.ItemHolder>) -> Unit {
    override fun invoke(list: List<ChatRoomViewModel.ItemHolder>) {
        activity.adapter.submitList(list)
    }
}
