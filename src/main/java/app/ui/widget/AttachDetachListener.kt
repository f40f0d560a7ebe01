/*
 * Adapts two lambdas to View.OnAttachStateChangeListener, each a no-op by default. The listener
 * passes itself to them, so a callback can remove it from the view.
 */
package app.ui.widget

import android.view.View

class AttachDetachListener(
    val detach: ((AttachDetachListener, View) -> Unit) = { _: AttachDetachListener, _: View -> },
    val attach: ((AttachDetachListener, View) -> Unit) = { _: AttachDetachListener, _: View -> }
) : View.OnAttachStateChangeListener {

    override fun onViewDetachedFromWindow(v: View) {
        detach.invoke(this, v)
    }

    override fun onViewAttachedToWindow(v: View) {
        attach.invoke(this, v)
    }
}
