/*
 * On each scroll, shows the toolbar title and divider once the first list item is no longer laid
 * out, and hides them while it is.
 */
package app.pairing.chat.di

import androidx.recyclerview.widget.RecyclerView
import app.binding.setVisible

class ToolbarScrollListener(
    val owner: ChatListFragment,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // True once the first item has scrolled out of view
        val isFirstItem = owner.adapter.itemCount > 0 && owner.binding!!.recyclerView.findViewHolderForLayoutPosition(0) == null

        // Alpha switches straight between 0 and 1 with no fade. An empty list counts as scrolled
        // to the top.
        owner.binding!!.toolbar.titleAlpha = if (isFirstItem) 1f else 0f
        owner.binding!!.divider.setVisible(isFirstItem)
    }
}
