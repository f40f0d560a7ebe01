package app.ui.widget

import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ScrollView

fun ScrollView.scrollToView(viewToScroll: View, offset: Int = 0) {
    // After a 100 ms delay, scroll to the view's offset inside this ScrollView, minus the given offset.
    postDelayed({
        val point = Point()
        accumulateOffset(this, viewToScroll.parent, viewToScroll, point)
        // Only y is used; x is summed but ignored.
        scrollTo(0, point.y - offset)
    }, 100)
}

// Sometimes View in ScrollView is located tree structure,
// this function is supporting calculating real offset of ancestor.
// the scroll location will have real y when this function finished.
private fun accumulateOffset(viewGroup: ViewGroup, viewParent: ViewParent, view: View, point: Point) {
    // A parent that is not a ViewGroup ends the walk, leaving a partial sum if this ScrollView was
    // never reached.
    if (viewParent is ViewGroup) {
        point.x += view.left
        point.y += view.top

        if (viewGroup == viewParent) {
            return
        }

        val parent = viewParent.parent
        accumulateOffset(viewGroup, parent, viewParent, point)
    }
}
