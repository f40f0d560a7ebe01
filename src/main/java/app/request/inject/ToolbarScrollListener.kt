/*
 * Shows the toolbar title and divider only after the list scrolls past the header. The title alpha
 * switches between 0 and 1 with no fade. The comparison is strict, so an offset equal to
 * HEADER_HEIGHT still keeps both hidden.
 */
package app.request.inject

import androidx.recyclerview.widget.RecyclerView
import app.binding.setVisible
import kotlin.math.abs

class ToolbarScrollListener(val presenter: RequestFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        recyclerView.computeVerticalScrollOffset().let { offset ->
            presenter.binding.toolbar.titleAlpha = if (abs(offset) > RequestFragment.HEADER_HEIGHT) 1.0f else 0.0f
            presenter.binding.divider.setVisible(abs(offset) > RequestFragment.HEADER_HEIGHT)
        }
    }
}
