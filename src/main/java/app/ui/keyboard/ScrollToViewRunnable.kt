/*
 * Scrolls the callback's scroll view to its view, shifted by the offset.
 */
package app.ui.keyboard

import app.ui.widget.scrollToView

internal class ScrollToViewRunnable(private val callback: ShowInScrollCallback) : Runnable {

    override fun run() {
        callback.scrollView.scrollToView(callback.view, callback.offset)
    }
}
