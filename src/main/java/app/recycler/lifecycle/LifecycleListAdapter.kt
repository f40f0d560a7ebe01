/*
 * ListAdapter base that drives each view holder through CREATE, BIND, ATTACH, DETACH and RECYCLE,
 * each paired with a matching holder callback. Subclasses only supply onInstantiateViewHolder.
 * RecyclerLifecycleDelegate emits the events into the holders and re-sets the layout manager while
 * the adapter is attached to a RecyclerView. Holders bind from getItem through onBindInternal.
 */
package app.recycler.lifecycle

import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class LifecycleListAdapter<ItemType : Any, HolderType : LifecycleViewHolder<ItemType, *>>(
  diffCallback: DiffUtil.ItemCallback<ItemType>
) : ListAdapter<ItemType, HolderType>(diffCallback) {

  private val recyclerDelegate = RecyclerLifecycleDelegate<HolderType>()

  @CallSuper
  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    recyclerDelegate.onAttachedToRecyclerView(recyclerView)
  }

  @CallSuper
  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    super.onDetachedFromRecyclerView(recyclerView)
    recyclerDelegate.onDetachedFromRecyclerView(recyclerView)
  }

  /**
   * Final, so every holder gets onCreate right after construction and before any bind.
   */
  final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderType {
    return onInstantiateViewHolder(parent, viewType).also { holder -> holder.onCreate() }
  }

  @CallSuper
  override fun onViewAttachedToWindow(holder: HolderType) {
    super.onViewAttachedToWindow(holder)
    // ATTACH is emitted after the superclass call and before the holder's onAttachedToWindow, so
    // the holder already reports ATTACH inside that callback.
    recyclerDelegate.onViewAttachedToWindow(holder)
    holder.onAttachedToWindow()
  }

  @CallSuper
  override fun onViewDetachedFromWindow(holder: HolderType) {
    // DETACH is emitted first, so the stream already reports DETACH when the superclass and the
    // holder's onDetachedFromWindow run.
    recyclerDelegate.onViewDetachedFromWindow(holder)
    super.onViewDetachedFromWindow(holder)
    holder.onDetachedFromWindow()
  }

  @CallSuper
  override fun onViewRecycled(holder: HolderType) {
    // RECYCLE is emitted before the superclass and holder callbacks, in the same order as detach.
    recyclerDelegate.onViewRecycled(holder)
    super.onViewRecycled(holder)
    holder.onRecycled()
  }

  @CallSuper
  override fun onBindViewHolder(holder: HolderType, position: Int) {
    recyclerDelegate.onBindViewHolder(holder, position)
    holder.onBindInternal(getItem(position), position)
  }

  @CallSuper
  override fun onBindViewHolder(
    holder: HolderType,
    position: Int,
    payloads: MutableList<Any>
  ) {
    // A full bind runs before the payloads only when there are no payloads.
    if (payloads.isEmpty()) onBindViewHolder(holder, position)
    // This also runs after the full bind above, so in that case onBindPayloads is called with an
    // empty list.
    holder.onBindInternal(getItem(position), position, payloads)
  }

  abstract fun onInstantiateViewHolder(parent: ViewGroup, viewType: Int): HolderType

}
