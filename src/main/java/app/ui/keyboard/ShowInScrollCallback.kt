/*
 * Ignores the result code and, 100 ms later, scrolls the scroll view to the view at offset.
 */
package app.ui.keyboard

import android.view.View
import android.widget.ScrollView

internal class ShowInScrollCallback(
    val view: View,
    val scrollView: ScrollView,
    val offset: Int
) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        scrollView.postDelayed(ScrollToViewRunnable(this), 100)
    }

}
