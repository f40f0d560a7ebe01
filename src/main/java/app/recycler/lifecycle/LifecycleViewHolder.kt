/*
 * Base view holder that exposes its view lifecycle as an event stream. It receives bind calls from
 * the adapter, mapping the adapter item type to a bind type first.
 */
package app.recycler.lifecycle

import android.view.View
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView
import app.lifecycle.autodispose.LifecycleSubject
import io.reactivex.Observable

open class LifecycleViewHolder<ItemType : Any, BindType : Any>(itemView: View) :
    RecyclerView.ViewHolder(itemView), ViewLifecycleProvider {

  private val viewLifecycleRelay = LifecycleSubject.create(ViewLifecycleEvent.CREATE)

  /**
   * Internal, so only module code such as RecyclerLifecycleDelegate pushes events into the
   * subject.
   */
  internal val support: LifecycleSubject<ViewLifecycleEvent>
    get() = viewLifecycleRelay

  final override fun currentLifecycle(): ViewLifecycleEvent? =
    viewLifecycleRelay.currentLifecycle()

  final override fun lifecycleObservable(): Observable<ViewLifecycleEvent> =
    viewLifecycleRelay.lifecycleObservable()

  open fun onCreate() {}

  open fun onBind(item: BindType, position: Int) {}

  /**
   * By default this casts the item unchanged, so subclasses whose BindType differs from ItemType
   * override it.
   */
  open fun onMap(item: ItemType): BindType {
    return item as BindType
  }

  @CallSuper
  open fun onBindNullItem() {}

  open fun onAttachedToWindow() {}

  open fun onDetachedFromWindow() {}

  @CallSuper
  open fun onBindPayloads(payloads: List<Any>) {}

  open fun onRecycled() {}

  /**
   * A non-null item is mapped and then bound; a null item goes to onBindNullItem instead.
   */
  internal fun onBindInternal(item: ItemType?, position: Int) {
    if (item != null) {
      onBind(onMap(item), position)
    } else {
      onBindNullItem()
    }
  }

  internal fun onBindInternal(item: ItemType?, position: Int, payloads: List<Any>) {
    if (item != null) {
      onMap(item)
      onBindPayloads(payloads)
    } else {
      onBindNullItem()
    }
  }

  /**
   * DESTROY is emitted only when the garbage collector finalizes the holder, at no fixed time
   * after recycling.
   */
  protected fun finalize() {
    viewLifecycleRelay.onLifecycle(ViewLifecycleEvent.DESTROY)
  }

}
