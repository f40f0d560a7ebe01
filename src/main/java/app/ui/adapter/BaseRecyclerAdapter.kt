package app.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import app.recycler.item.DiffItem
import app.recycler.item.ItemDiffCallback
import app.recycler.lifecycle.LifecycleListAdapter

/**
 * A abstract class for adapters that handle lists of [DiffItem] items.
 *
 * @param ItemType The type of item that this adapter will handle, which must be a subclass of [DiffItem].
 * @param HolderType The type of [BaseBindingViewHolder] that this adapter will use for item views.
 *
 * @param diffItemCallback A [DiffUtil.ItemCallback] object to be used for calculating the difference between two sets of items.
 */
abstract class BaseRecyclerAdapter<ItemType : DiffItem, HolderType : BaseBindingViewHolder<ItemType, *, *>>(
    diffItemCallback: DiffUtil.ItemCallback<ItemType> = ItemDiffCallback()
) : LifecycleListAdapter<ItemType, HolderType>(diffItemCallback) {

    /**
     * Subclasses must provide the view type for each position.
     */
    abstract override fun getItemViewType(position: Int): Int
}
