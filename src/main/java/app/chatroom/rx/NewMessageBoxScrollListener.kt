/*
 * Hides the new-message box once scrolling brings the adapter's first item into view.
 */
package app.chatroom.rx

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.setVisible
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity

internal class NewMessageBoxScrollListener(
    private val activity: ChatRoomActivity,
    private val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // This listener only hides the box and never shows it. A layout with no visible items
        // reports -1, not 0, so in that case the box keeps its current state.
        if (layoutManager.findFirstVisibleItemPosition() == 0) {
            activity.binding.newMessageBox.setVisible(false)
        }
    }
}
