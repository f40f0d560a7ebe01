/*
 * Adds ChatRoomActivity.ITEM_SPACING of empty space below every item of any RecyclerView it is
 * attached to.
 */
package app.chatroom.rx

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity

internal class BottomOffsetDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The base call first sets every edge of outRect to zero, so only the bottom edge ends up
        // with spacing.
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = ChatRoomActivity.ITEM_SPACING
    }
}
