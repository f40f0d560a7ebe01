package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * An abstract class for a ViewHolder.
 *
 * @param ItemType The type of item that this ViewHolder will handle.
 * @param Binding The ViewBinding class for the view that this ViewHolder will manage.
 *
 * This class extends [BaseBindingViewHolder] and uses the same types for both the item and the output.
 * It provides a default implementation of the `onMap` function which simply returns the input item as-is.
 */
abstract class SimpleBindingViewHolder<ItemType : Any, Binding : ViewBinding>(
    binding: Binding
) : BaseBindingViewHolder<ItemType, ItemType, Binding>(binding) {

    /**
     * The default implementation of the `onMap` function for this ViewHolder.
     * This function simply returns the input item as-is.
     *
     * @param item The item to be bound to the view.
     * @return The input item as-is.
     */
    public override fun onMap(item: ItemType): ItemType {
        // Returning the item unchanged is what lets ItemType serve as both the item and bound
        // type. A holder needing a different bound type should extend BaseBindingViewHolder
        // directly.
        return item
    }

    /**
     * Constructor that simplifies the creation of a view holder.
     *
     * @param parent The parent [ViewGroup] of the view holder.
     * @param inflate The function to use for inflating the view.
     */
    constructor(
        parent: ViewGroup,
        inflate: (LayoutInflater, ViewGroup, Boolean) -> Binding
    ) : this(
        inflate(LayoutInflater.from(parent.context), parent, false)
    )
}
