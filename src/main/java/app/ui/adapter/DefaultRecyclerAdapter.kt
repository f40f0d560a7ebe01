package app.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import app.recycler.item.DiffItem
import app.recycler.item.ItemDiffCallback

/**
 * An abstract adapter that uses [BaseBindingViewHolder] as its item view holder.
 *
 * @param ItemType The type of item that this adapter will handle, which must be a subclass of [DiffItem].
 *
 * This class extends [BaseRecyclerAdapter] and uses [BaseBindingViewHolder]
 * as its item view holder type. It also uses [ItemDiffCallback] as its default [DiffUtil.ItemCallback].
 *
 * @param diffItemCallback A [DiffUtil.ItemCallback] object to be used for calculating the difference between two sets of items.
 */
abstract class DefaultRecyclerAdapter<ItemType : DiffItem>(
    diffItemCallback: DiffUtil.ItemCallback<ItemType> = ItemDiffCallback()
) : BaseRecyclerAdapter<ItemType, BaseBindingViewHolder<ItemType, *, *>>(
    diffItemCallback
)
