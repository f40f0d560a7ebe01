/*
 * Emits lifecycle events into each holder's subject on the adapter's behalf. While the adapter is
 * attached to a RecyclerView, it also listens for that view being attached to a window again. The
 * listener reference is kept so onDetachedFromRecyclerView can remove the same instance.
 */
package app.recycler.lifecycle

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.widget.AttachDetachListener

internal class RecyclerLifecycleDelegate<in Holder : LifecycleViewHolder<*, *>> {

  private var attachListener: View.OnAttachStateChangeListener? = null

  fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    attachListener = AttachDetachListener(
        // Re-set the layout manager whenever the RecyclerView is attached again
        attach = { _, _ ->
          recyclerView.layoutManager = recyclerView.layoutManager.also {
            // The current manager is captured before this line clears it, so the same instance is
            // assigned back to the RecyclerView.
            recyclerView.layoutManager = null
          }
        }
    ).also(recyclerView::addOnAttachStateChangeListener)
  }

  fun onBindViewHolder(holder: Holder, position: Int) {
    holder.support.onLifecycle(ViewLifecycleEvent.BIND)
  }

  fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    attachListener?.let(recyclerView::removeOnAttachStateChangeListener)
    attachListener = null
  }

  fun onViewAttachedToWindow(holder: Holder) {
    holder.support.onLifecycle(ViewLifecycleEvent.ATTACH)
  }

  fun onViewDetachedFromWindow(holder: Holder) {
    holder.support.onLifecycle(ViewLifecycleEvent.DETACH)
  }

  fun onViewRecycled(holder: Holder) {
    holder.support.onLifecycle(ViewLifecycleEvent.RECYCLE)
  }

}
