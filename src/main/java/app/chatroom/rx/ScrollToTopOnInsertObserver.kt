/*
 * Keeps the list pinned at position 0 when new items are inserted, but only if position 0 was
 * already the first visible item.
 */
package app.chatroom.rx

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity

internal class ScrollToTopOnInsertObserver(
    private val activity: ChatRoomActivity,
    private val layoutManager: LinearLayoutManager
) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)
        // The scroll goes through the recycler view's current layout manager, which must be a
        // LinearLayoutManager for the cast to succeed.
        if (layoutManager.findFirstVisibleItemPosition() == 0) {
            (activity.binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPosition(0)
        }
    }
}
