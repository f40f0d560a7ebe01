// A stand-in for recyclerview-flexibledivider (not served here): a divider line of one color and
// height under each row, inset by a margin at both ends, unless the VisibilityProvider hides it.
package com.yqritc.recyclerviewflexibledivider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalDividerItemDecoration private constructor(
    visibilityProvider: VisibilityProvider,
    private val margin: Int,
    private val size: Int,
    color: Int
) : FlexibleDividerDecoration(visibilityProvider) {

    private val paint = Paint().apply { this.color = color }

    private fun isHidden(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        return position == RecyclerView.NO_POSITION || visibilityProvider.shouldHideDivider(position, parent)
    }

    /**
     * The last row gets a divider here too; the library leaves it out unless showLastDivider() is
     * set.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, if (isHidden(view, parent)) 0 else size)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + margin
        val right = parent.width - parent.paddingRight - margin
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isHidden(child, parent)) continue
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + size).toFloat(), paint)
        }
    }

    class Builder(context: Context) {
        private var visibilityProvider: VisibilityProvider = object : VisibilityProvider {
            override fun shouldHideDivider(position: Int, parent: RecyclerView) = false
        }
        private var margin = 0
        private var size = 1
        /**
         * Left unset, color 0 draws nothing visible; the library would draw the theme's
         * listDivider drawable instead.
         */
        private var color = 0

        fun visibilityProvider(provider: VisibilityProvider) = apply { visibilityProvider = provider }

        fun margin(margin: Int) = apply { this.margin = margin }

        fun size(size: Int) = apply { this.size = size }

        fun color(color: Int) = apply { this.color = color }

        fun build() = HorizontalDividerItemDecoration(visibilityProvider, margin, size, color)
    }
}
