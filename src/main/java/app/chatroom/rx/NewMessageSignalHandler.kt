/*
 * Puts an incoming message's text into the new-message banner, and shows the banner only while the
 * list is scrolled away from the first item.
 */
package app.chatroom.rx

import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.setVisible
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomViewModel

internal class NewMessageSignalHandler(
    private val activity: ChatRoomActivity,
    private val layoutManager: LinearLayoutManager
) : (ChatRoomViewModel.NewMessageSignal) -> Unit {
    override fun invoke(signal: ChatRoomViewModel.NewMessageSignal) {
        // Example: if the first visible position is 5, the box is shown; at 0, or -1 for an empty
        // layout, it is hidden. The text is set in either case.
        activity.binding.newMessageBox.setVisible(layoutManager.findFirstVisibleItemPosition() > 0)
        activity.binding.newMessageContent.text = signal.message
    }
}
