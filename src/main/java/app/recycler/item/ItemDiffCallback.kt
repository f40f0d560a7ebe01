/*
 * DiffUtil item callback that hands both identity and content comparison to the items' own
 * DiffItem methods.
 */
package app.recycler.item

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback<T: DiffItem> : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem.identityEquals(newItem)
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem.contentEquals(newItem)
    }
}
