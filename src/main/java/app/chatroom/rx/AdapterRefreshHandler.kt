/*
 * Redraws the whole chat list whenever a ChatRoomViewModel.DismissSignal arrives, by calling
 * notifyDataSetChanged on the activity's adapter; the signal's contents are not read.
 */
package app.chatroom.rx

import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomViewModel

internal class AdapterRefreshHandler(private val activity: ChatRoomActivity) : (ChatRoomViewModel.DismissSignal) -> Unit {
    override fun invoke(signal: ChatRoomViewModel.DismissSignal) = activity.adapter.notifyDataSetChanged()
}
